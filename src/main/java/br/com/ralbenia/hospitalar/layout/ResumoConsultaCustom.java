package br.com.ralbenia.hospitalar.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.InfoAdapter;
import br.com.ralbenia.hospitalar.entity.AgendametoDataEntity;
import br.com.ralbenia.hospitalar.entity.ConsultaEntity;
import br.com.ralbenia.hospitalar.entity.ProfissionalEntity;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary of an appointment, built from layout_resumo_consulta: date and weekday, professional
 * and specialty, the status of a booked appointment, and the server's info rows, each row a
 * list of lines.
 */
public class ResumoConsultaCustom extends LinearLayout {

    private Context mContext;

    private TextViewCustom mTvData;
    private TextViewCustom mTvDiaSemana;
    private TextViewCustom mTvNome;
    private TextViewCustom mTvEspecialidade;
    private LinearLayout mLlStatus;
    private TextViewCustom mTvStatus;
    private InfoAdapter mInfoAdapter;

    public ResumoConsultaCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_resumo_consulta, this, true);

        mTvData = view.findViewById(R.id.tv_data);
        mTvDiaSemana = view.findViewById(R.id.tv_dia_semana);
        mTvNome = view.findViewById(R.id.tv_nome);
        mTvEspecialidade = view.findViewById(R.id.tv_especialidade);
        mLlStatus = view.findViewById(R.id.ll_status);
        mTvStatus = view.findViewById(R.id.tv_status);

        // InfoAdapter refills the list it is given, so it gets its own.
        mInfoAdapter = new InfoAdapter(mContext, new ArrayList<List<String>>());
        ShimmerRecyclerViewX rvInfo = view.findViewById(R.id.rv_info);
        rvInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvInfo.setAdapter(mInfoAdapter);
    }

    /**
     * Its children are not saved: their ids (rv_info) repeat ids of the page that holds it, whose
     * state would be handed to them on restore. The summary is filled again by its page.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * A booked appointment, with its status on a badge of the status colour.
     */
    public void init(ConsultaEntity.Consulta consulta) {
        // consulta.profissional must not be null, because preenche reads its fields.
        preenche(consulta.data, consulta.diaSemana, consulta.profissional, consulta.infos);

        mTvStatus.setTextCustom(consulta.status);
        // An empty colour keeps the layout's.
        if (!TextUtils.isEmpty(consulta.corStatus)) {
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", e.g. "#1E88E5". Other text throws
            // IllegalArgumentException.
            mLlStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(consulta.corStatus)));
        }
        // The same rule applies to the label colour: an empty value leaves the current text colour
        // as it is.
        if (!TextUtils.isEmpty(consulta.corStatusLabel)) {
            mTvStatus.setTextColor(Color.parseColor(consulta.corStatusLabel));
        }
        // Set visible again because this view may have been filled before by the booking variant,
        // which hides the badge.
        mLlStatus.setVisibility(VISIBLE);
    }

    /**
     * An appointment being booked, which has no status yet.
     */
    public void init(AgendametoDataEntity.ResponseHorarios.Data.ResumoConsulta resumo) {
        // resumo.profissional must not be null, because preenche reads its fields.
        preenche(resumo.data, resumo.diaSemana, resumo.profissional, resumo.infos);

        // This variant has no status, so the badge is hidden even if an earlier fill showed it.
        mLlStatus.setVisibility(GONE);
    }

    /**
     * Shared by both variants. The status badge is left to each caller.
     */
    private void preenche(String data, String diaSemana, ProfissionalEntity profissional, List<List<String>> infos) {
        mTvData.setTextCustom(data);
        mTvDiaSemana.setTextCustom(diaSemana);
        mTvNome.setTextCustom(profissional.nome);
        mTvEspecialidade.setTextCustom(profissional.especialidadeNome);
        // The rows are handed over on every fill. Each inner list is the lines of one row.
        mInfoAdapter.setData(infos);
    }
}
