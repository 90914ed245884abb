/*
 * Runs a step-by-step appointment booking screen whose steps are fragments in a non-swipeable
 * pager. onCreate reads either schedule data with its request, or an existing reservation, from
 * the intent, and init turns that into an ordered list of step codes that the adapter maps to
 * fragments. The public setters and getters hold the selections (day, month, calendar day,
 * professional, reservation) that the steps share through this activity. Moving forward or back
 * pushes these selections into the target page's fragment through loadView before showing it, and
 * the back button goes through validaSaida to decide whether to step back, close or do nothing.
 */
package br.com.ralbenia.hospitalar;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import br.com.ralbenia.hospitalar.entity.AgendametoDataEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoReservaEntity;
import br.com.ralbenia.hospitalar.entity.ProfissionalEntity;
import br.com.ralbenia.hospitalar.fragment.AgendamentoConsultaCalendarioFragment;
import br.com.ralbenia.hospitalar.fragment.AgendamentoConsultaHorarioFragment;
import br.com.ralbenia.hospitalar.fragment.AgendamentoConsultaMedicoFragment;
import br.com.ralbenia.hospitalar.fragment.AgendamentoConsultaReservaFragment;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.layout.LoadFragment;
import br.com.ralbenia.hospitalar.layout.NonSwipeableViewPager;
import br.com.ralbenia.hospitalar.layout.ViewPagerAdapter;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

public class AgendamentoConsultaActivity extends ProgressAppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra keys: onCreate takes EXTRA_AGENDAMENTO together with EXTRA_REQUEST, or else
     * EXTRA_RESERVA.
     */
    public static final String EXTRA_AGENDAMENTO = "agendamentoData";
    public static final String EXTRA_REQUEST = "request";
    public static final String EXTRA_RESERVA = "reserva";

    /**
     * Step codes kept in mListFragments; a pager position and its step code differ whenever the
     * doctor step is left out.
     */
    private static final int FRAGMENT_CALENDARIO    = 0x000;
    private static final int FRAGMENT_MEDICO        = 0x001;
    private static final int FRAGMENT_HORARIOS      = 0x002;
    private static final int FRAGMENT_RESERVA       = 0x003;

    private NonSwipeableViewPager mViewPager;
    private AgendamentoPagerAdapter mPagerAdapter;
    private AgendametoDataEntity.Dia mDia;
    private AgendametoDataEntity.Response.Data mAgendamentoData;
    private AgendametoDataEntity.Mes mMes;
    private AgendametoDataEntity.Request mRequest;
    private AgendametoReservaEntity mReserva;
    private CalendarDay mCalendarDaySelected;
    /**
     * Ordered step codes; its size is the adapter's page count.
     */
    private List<Integer> mListFragments;

    private LinearLayout mLlAgendamento;
    private ProfissionalEntity mProfissional;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agendamento_consultas,
                getString(R.string.novo_agendamento_consulta), 0, getResources().getDimensionPixelSize(R.dimen.action_button_right));

        // Schedule data wins when both schedule extras are non-null; the reservation extra is read
        // only otherwise, and each branch clears the fields of the other mode.
        if(getIntent().getSerializableExtra(EXTRA_AGENDAMENTO) != null && getIntent().getSerializableExtra(EXTRA_REQUEST) != null) {

            mReserva = null;
            mAgendamentoData = (AgendametoDataEntity.Response.Data) getIntent().getSerializableExtra(EXTRA_AGENDAMENTO);
            mRequest = (AgendametoDataEntity.Request) getIntent().getSerializableExtra(EXTRA_REQUEST);

        }else if(getIntent().hasExtra(EXTRA_RESERVA)) {

            mAgendamentoData = null;
            mRequest = null;
            mReserva = (AgendametoReservaEntity) getIntent().getSerializableExtra(EXTRA_RESERVA);

        }

        mGlobals = (Globals) getApplicationContext();

        mLlAgendamento = findViewById(R.id.ll_agendamento_consulta);

        // Must exist before init fills it, because the adapter reads it as soon as it is set on
        // the pager.
        mListFragments = new ArrayList<>();

        init();

    }

    /**
     * A reservation with both request and response gives a single reservation page. Otherwise the
     * steps are calendar, doctor (only when the data has no professional), schedule and
     * reservation; e.g. with a professional present the list is [0, 2, 3], three pages where page
     * 1 is the schedule step.
     */
    private void init(){

        if(mReserva != null && mReserva.responseReservar != null && mReserva.requestReservar != null) {

            mListFragments.add(FRAGMENT_RESERVA);

        }else {

            mListFragments.add(FRAGMENT_CALENDARIO);

            if(mAgendamentoData.profissional == null)
                mListFragments.add(FRAGMENT_MEDICO);

            mListFragments.add(FRAGMENT_HORARIOS);
            mListFragments.add(FRAGMENT_RESERVA);

        }

        mViewPager = findViewById(R.id.view_pager);
        mPagerAdapter = new AgendamentoPagerAdapter(this.getSupportFragmentManager());

        mViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side of the current one instantiated, so the neighbour can
        // receive loadView before the move.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(this);

    }


    /**
     * Advances one page unless already on the last. The next page's fragment first gets the
     * current selections through its loadView, so it shows choices made on earlier steps; a null
     * fragment skips that call but the page is still selected. E.g. with three pages, current 1
     * moves to 2, current 2 does nothing.
     */
    public void moveNextViewPager(){

        if(mViewPager != null){

            // Defaults to 1 when the list is null, matching getCount.
            int size = 1;

            if(mListFragments != null)
                size = mListFragments.size();

            int currentPosition = mViewPager.getCurrentItem();

            if(currentPosition != (size-1)){

                int nextPage = currentPosition + 1;

                if ((nextPage) >= 0 && (nextPage) < size) {

                    Fragment fragment = mPagerAdapter.getRegisteredFragment(nextPage);

                    if(fragment != null){

                        if(fragment instanceof AgendamentoConsultaMedicoFragment){

                            ((AgendamentoConsultaMedicoFragment) fragment).loadView(mCalendarDaySelected);

                        }else if(fragment instanceof AgendamentoConsultaHorarioFragment){

                            ((AgendamentoConsultaHorarioFragment) fragment).loadView(mCalendarDaySelected, mProfissional);

                        }else if(fragment instanceof AgendamentoConsultaReservaFragment){

                            ((AgendamentoConsultaReservaFragment) fragment).loadView(mReserva);

                        }else if(fragment instanceof LoadFragment){

                            ((LoadFragment) fragment).loadView();

                        }

                    }

                    mViewPager.setCurrentItem(nextPage);

                }

            }

        }

    }


    /**
     * Mirror of moveNextViewPager for the previous page, with the same loadView refresh; on page 0
     * previousPage is -1 and the method returns without moving.
     */
    public void moveBackViewPager(){

        if(mViewPager != null) {

            int size = 1;

            if(mListFragments != null)
                size = mListFragments.size();

            int previousPage = mViewPager.getCurrentItem() - 1;

            if ((previousPage) < 0 || (previousPage) >= size) {
                return;
            }

            Fragment fragment = mPagerAdapter.getRegisteredFragment(previousPage);

            if(fragment != null) {

                if (fragment instanceof AgendamentoConsultaMedicoFragment) {

                    ((AgendamentoConsultaMedicoFragment) fragment).loadView(mCalendarDaySelected);

                } else if (fragment instanceof AgendamentoConsultaHorarioFragment) {

                    ((AgendamentoConsultaHorarioFragment) fragment).loadView(mCalendarDaySelected, mProfissional);

                } else if (fragment instanceof AgendamentoConsultaReservaFragment) {

                    ((AgendamentoConsultaReservaFragment) fragment).loadView(mReserva);

                } else if(fragment instanceof LoadFragment){

                    ((LoadFragment) fragment).loadView();

                }

            }

            mViewPager.setCurrentItem(previousPage);

        }

    }


    /**
     * Page-change callbacks do nothing; position is tracked only by the pager's current item.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    public void setDiaSelecionado(AgendametoDataEntity.Dia dia){

        mDia = dia;

    }


    public AgendametoDataEntity.Dia getDiaSelecionado(){

        return mDia;

    }


    public AgendametoDataEntity.Mes getMesSelecionado(){

        return mMes;

    }


    public void setMesSelecionado(AgendametoDataEntity.Mes mes){

        mMes = mes;

    }


    public void setCalendarioSelecionado(CalendarDay calendarDay){

        mCalendarDaySelected = calendarDay;

    }


    public CalendarDay getCalendarioSelecionado(){

        return mCalendarDaySelected;

    }


    public LinearLayout getScreenLayout(){

        return mLlAgendamento;

    }


    public void setProfissionalSelecionado(ProfissionalEntity profissional){

        mProfissional = profissional;

    }


    public ProfissionalEntity getProfissionalSelecionado(){

        return mProfissional;

    }

    public AgendametoReservaEntity getReserva(){

        return mReserva;

    }

    /**
     * Creates the reservation lazily so the first call works when no reservation came in the
     * intent, then replaces both parts; later navigation hands this object to the reservation
     * fragment.
     */
    public void setReserva(AgendametoReservaEntity.RequestReservar requestReservar, AgendametoReservaEntity.ResponseReservar.Data responseReservar){

        if(mReserva == null) {

            mReserva = new AgendametoReservaEntity();

        }

        mReserva.requestReservar = requestReservar;
        mReserva.responseReservar = responseReservar;
    }

    /**
     * validaSaida results: 0 steps back one page, 1 runs the default back behaviour, 2 or any
     * other value ignores the press.
     */
    @Override
    public void onBackPressed() {

        int saida = validaSaida();

        if(saida == 0){

            moveBackViewPager();

        }else if(saida == 1){

            super.onBackPressed();

        }

    }

    /*
        Valida a possibilidade de saida da tela de acordo com o fragmento carregado
     */

    private int validaSaida(){

        // 0 means step back; it is also returned for an out-of-range page, a null fragment and any
        // page other than calendar or reservation.
        int inicio = 0;

        int currentPage = mViewPager.getCurrentItem();

        if ((currentPage) < 0 || (currentPage) >= mPagerAdapter.getCount()) {

            return inicio;

        }

        Fragment fragment = mPagerAdapter.getRegisteredFragment(currentPage);

        if(fragment != null) {

            if (fragment instanceof AgendamentoConsultaReservaFragment) {

                // On the reservation page, back moves back only when the fragment agrees to
                // cancel, or closes the screen when there is no page before it; otherwise back
                // is ignored.
                if(((AgendamentoConsultaReservaFragment) fragment).validaCancelarReserva()){

                    // E.g. a screen opened from a complete reservation has only page 0, so
                    // accepting the cancel closes the screen instead of stepping back.
                    return currentPage == 0 ? 1 : inicio;

                }else{

                    return 2;

                }

            } else if (fragment instanceof AgendamentoConsultaCalendarioFragment) {

                // From the calendar page, back always leaves the screen.
                return 1;

            }

        }

        return inicio;

    }


    /**
     * Builds pages from mListFragments, so the page set depends on how init filled it.
     */
    public class AgendamentoPagerAdapter extends ViewPagerAdapter {

        public AgendamentoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Pages carry no titles.
            return "";

        }

        @Override
        public Fragment getItem(int position) {

            // Turns the pager position into a step code; with [0, 2, 3], position 1 gives 2 and a
            // schedule fragment. Any code other than 0, 1 or 2 yields a reservation fragment,
            // which takes no data and relies on loadView.
            if(mListFragments != null)
                position = mListFragments.get(position);

            if(position ==  FRAGMENT_CALENDARIO)
                return AgendamentoConsultaCalendarioFragment.newInstance(mAgendamentoData, mRequest);
            else if (position == FRAGMENT_MEDICO)
                return AgendamentoConsultaMedicoFragment.newInstance(mAgendamentoData, mRequest);
            else if(position == FRAGMENT_HORARIOS)
                return AgendamentoConsultaHorarioFragment.newInstance(mAgendamentoData, mRequest);
            else
                return AgendamentoConsultaReservaFragment.newInstance();

        }

        @Override
        public int getCount() {

            if(mListFragments != null)
                return mListFragments.size();
            else
                return 1;

        }

        /**
         * POSITION_NONE makes ViewPager treat every existing page as removed on
         * notifyDataSetChanged, so pages are rebuilt from the current list.
         */
        @Override
        public int getItemPosition(Object object) {

            return POSITION_NONE;

        }

    }

}
