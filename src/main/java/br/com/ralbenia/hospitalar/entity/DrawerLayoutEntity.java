/*
 * Central table of navigation ids and the actions behind them. getScreenName maps an id to a
 * string-resource title, and getIconeMenu and getIconeMenuAlert map tab ids to drawable icons. The
 * two onClickNavigation overloads turn an id into an action: tab ids go to the dashboard, other
 * screens open through an Intent that may carry one extra, and the call, map and link ids pass
 * their string extra to helper classes. onClickSair logs out, resets the saved session state and
 * returns to the login screen.
 */
package br.com.ralbenia.hospitalar.entity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import br.com.ralbenia.hospitalar.DashboardActivity;
import br.com.ralbenia.hospitalar.LoginActivity;
import br.com.ralbenia.hospitalar.NoticiaDetalhesActivity;
import br.com.ralbenia.hospitalar.NotificacoesActivity;
import br.com.ralbenia.hospitalar.NovoAgendamentoConsultaActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.domain.DashNavigationEventBus;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.NavegacaoGps;
import br.com.ralbenia.hospitalar.helpers.Phone;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.helpers.ShowWarningMessage;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class DrawerLayoutEntity {

    /**
     * Two ranges are kept apart, 6500 to 6510 and 6001 to 6007; every switch here relies on all
     * eighteen values being distinct, and a duplicate would fail to compile as a case label.
     */
    public static final int ID_DASHBOARD = 6500;
    public static final int ID_LOGIN = 6501;
    public static final int ID_ALTERAR_SENHA = 6502;
    public static final int ID_REGISTRAR = 6503;
    public static final int ID_NOTIFICACOES = 6504;
    public static final int ID_TERMO = 6505;
    public static final int ID_RECUPERAR_SENHA = 6506;
    public static final int ID_SAIR = 6507;
    public static final int ID_LIGAR = 6508;
    public static final int ID_VER_MAPA = 6509;
    public static final int ID_LINK = 6510;

    public static final int ID_AGENDAMENTOS = 6001;
    public static final int ID_AGENDAMENTO_CONSULTA = 6002;
    public static final int ID_AGENDAMENTO_EXAMES = 6003;
    public static final int ID_RESULTADO_EXAMES = 6004;
    public static final int ID_UNIDADES = 6005;
    public static final int ID_PERFIL = 6006;
    public static final int ID_NOTICIAS = 6007;

    /**
     * Any id without a case, including ID_LIGAR, ID_VER_MAPA and ID_LINK, falls back to the
     * dashboard title.
     */
    public static String getScreenName(Context context, int navigationID) {
        switch (navigationID) {
            case ID_DASHBOARD:
                return context.getString(R.string.dashboard);
            case ID_LOGIN:
                return context.getString(R.string.login);
            case ID_ALTERAR_SENHA:
                return context.getString(R.string.alterar_senha);
            case ID_REGISTRAR:
                return context.getString(R.string.primeiro_acesso);
            case ID_NOTIFICACOES:
                return context.getString(R.string.notificacoes);
            case ID_TERMO:
                return context.getString(R.string.termo_de_uso);
            case ID_RECUPERAR_SENHA:
                return context.getString(R.string.recuperar_senha);
            case ID_SAIR:
                return context.getString(R.string.sair);
            case ID_AGENDAMENTOS:
                return context.getString(R.string.agendamento);
            case ID_AGENDAMENTO_CONSULTA:
                return context.getString(R.string.agendamento_consulta);
            case ID_AGENDAMENTO_EXAMES:
                return context.getString(R.string.agendamento_exames);
            case ID_RESULTADO_EXAMES:
                return context.getString(R.string.resultado_examens);
            case ID_UNIDADES:
                return context.getString(R.string.contatos);
            case ID_PERFIL:
                return context.getString(R.string.perfil);
            case ID_NOTICIAS:
                return context.getString(R.string.noticias);
            default:
                return context.getString(R.string.dashboard);
        }
    }

    /**
     * Only the three screen ids and the call, map and link ids act; any other id, including the
     * tab ids, passes through the switch with no effect. For the call, map and link ids the extra
     * must be a String, or the cast throws ClassCastException.
     */
    public static void onClickNavigation(int id, Globals globals, ProgressAppCompatActivity activity, String extraKey, Serializable extra) {
        Intent intent;
        switch (id) {

            case ID_AGENDAMENTO_CONSULTA:
                intent = new Intent(activity, NovoAgendamentoConsultaActivity.class);
                // An empty or null extraKey starts the screen with no extra at all, even when
                // extra is non-null.
                if (!TextUtils.isEmpty(extraKey)) {
                    intent.putExtra(extraKey, extra);
                }
                activity.startActivity(intent);
                break;

            case ID_NOTICIAS:
                intent = new Intent(activity, NoticiaDetalhesActivity.class);
                if (!TextUtils.isEmpty(extraKey)) {
                    intent.putExtra(extraKey, extra);
                }
                activity.startActivity(intent);
                break;

            case ID_NOTIFICACOES:
                intent = new Intent(activity, NotificacoesActivity.class);
                if (!TextUtils.isEmpty(extraKey)) {
                    intent.putExtra(extraKey, extra);
                }
                activity.startActivity(intent);
                break;

            case ID_LIGAR:
                // When the call helper reports failure, the app first asks for READ_PHONE_NUMBERS
                // if that permission is missing; it shows the failure warning only when the
                // permission is already held.
                if (!Phone.openPhone(activity, (String) extra)) {

                    if (!Globals.checkPermission(activity, Manifest.permission.READ_PHONE_NUMBERS)) {
                        Globals.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_NUMBERS}, 0);
                    } else {
                        new ShowWarningMessage(activity, activity.getString(R.string.falhar_ao_realizar_ligacao));
                    }
                }
                break;

            case ID_VER_MAPA:
                NavegacaoGps.iniciarNavegacaoGps(activity, activity.getSupportFragmentManager(), (String) extra);
                break;

            case ID_LINK:
                Globals.openLinkWeb(activity, (String) extra);
                break;
        }
    }

    public static void onClickNavigation(int id, Globals globals, ProgressAppCompatActivity activity,
                                         NotificacoesEntity.Navegacao navegacao) {
        switch (id) {
            // Dashboard tabs are handled by the dashboard itself
            case ID_DASHBOARD:
            case ID_AGENDAMENTOS:
            case ID_RESULTADO_EXAMES:
            case ID_UNIDADES:
            case ID_PERFIL:
                // Inside the dashboard the tab is switched directly; from any other activity the
                // id is posted on the default EventBus first, and then onBackPressed leaves the
                // current screen.
                if (activity instanceof DashboardActivity) {
                    ((DashboardActivity) activity).onClickNavigation(id, true);
                } else {
                    EventBus.getDefault().post(new DashNavigationEventBus(id));
                    activity.onBackPressed();
                }
                break;

            // Every other id is delegated with the key "Navegacao", so the opened activity has to
            // read its extra under that exact key.
            default:
                // With a null navegacao the screen opens without the extra.
                onClickNavigation(id, globals, activity, (navegacao != null ? "Navegacao" : ""), navegacao);
        }
    }

    /**
     * Logout, the setCooperativaID(6L) reset and clearing loggedIn all run before savePrefs is
     * called; then the login screen is started and this activity is finished, so it leaves the
     * back stack.
     */
    public static void onClickSair(Globals globals, ProgressAppCompatActivity activity) {
        globals.logout(true);
        Globals.setCooperativaID(6L);
        Globals.loggedIn = false;
        globals.savePrefs();
        activity.startActivityLeftToRight(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    /**
     * Any id without its own case, not only ID_DASHBOARD, gets the home icon, so the result is
     * never 0.
     */
    public static int getIconeMenu(int navigationID, boolean hasAlert) {
        switch (navigationID) {
            case ID_AGENDAMENTOS:
                return R.drawable.vd_agendamento;

            case ID_RESULTADO_EXAMES:
                return R.drawable.vd_exames;

            case ID_UNIDADES:
                return R.drawable.vd_unidades;

            case ID_PERFIL:
                return R.drawable.vd_perfil;

            case ID_DASHBOARD:
            default:
                return R.drawable.vd_home;
        }
    }

    /**
     * Maps the five tab ids to the same icons as getIconeMenu, but returns 0 for any other id
     * instead of the home icon, so a 0 result marks an id outside those five tabs.
     */
    public static int getIconeMenuAlert(int navigationID, boolean hasAlert) {
        switch (navigationID) {
            case ID_AGENDAMENTOS:
                return R.drawable.vd_agendamento;

            case ID_RESULTADO_EXAMES:
                return R.drawable.vd_exames;

            case ID_UNIDADES:
                return R.drawable.vd_unidades;

            case ID_PERFIL:
                return R.drawable.vd_perfil;

            case ID_DASHBOARD:
                return R.drawable.vd_home;
        }

        return 0;
    }
}
