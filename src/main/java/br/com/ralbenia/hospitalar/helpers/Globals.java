/*
 * Application subclass that keeps the app's session state in static fields and offers helpers that
 * the screens share. On start it reads saved values from one private SharedPreferences file, makes
 * sure a device UUID exists, and fetches a Firebase messaging token if none is stored, so the
 * device can be registered with the backend. Login requests go through the Retrofit service; a
 * successful reply fills mLogin, mDashboard and the hash token through setLogin, saves them,
 * registers push and posts a LoginEventBus event. Other helpers cover permissions, toasts, one
 * progress dialog, a dated flag, cached reservations and a news fetch that logs in again when the
 * server reports an invalid token.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.ralbenia.hospitalar.LoginActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.dialog.AlertFullScreen;
import br.com.ralbenia.hospitalar.domain.LoginEventBus;
import br.com.ralbenia.hospitalar.entity.AbstractEntity;
import br.com.ralbenia.hospitalar.entity.AgendametoReservaEntity;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.entity.LogoutEntity;
import br.com.ralbenia.hospitalar.entity.NoticiaDetalheEntity;
import br.com.ralbenia.hospitalar.entity.PerfilEntity;
import br.com.ralbenia.hospitalar.entity.PostRegistrarDeviceEntity;
import br.com.ralbenia.hospitalar.interfaces.IGetNoticiaDetalhes;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.sync.ServiceInterface;
import br.com.ralbenia.hospitalar.sync.SyncService;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Globals extends Application {
    public static final int APP_ID = 6;
    /**
     * The RESULT_* codes are compared against the Result field of server replies; for example, 99
     * on a news request triggers a silent re-login.
     */
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_NOVA_ATUALIZACAO = 6;
    public static final int RESULT_TOKEN_INVALID = 99;
    /**
     * Sent as a string in the deviceType field of every login request.
     */
    public static final int DEVICE_TYPE = 3;
    public static final int TAG_PUSH = 999;
    /**
     * Name of the single private preferences file that holds credentials, the device UUID, the
     * Firebase token, the dashboard JSON and reservations.
     */
    public static final String PREFS_NAMES = "TELE_ATHENA_SHARED_PREFS";

    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Logged-in user's data, taken from element 0 of a successful login reply. A null value means
     * no active session, for validaLogin and getCooperativaID alike.
     */
    public static LoginEntity.Data mLogin;

    /**
     * Login name and password from the last successful login; savePrefs saves them and reLogin
     * sends them again to get a fresh hash token.
     */
    public static String mCurrentLogin;
    public static String mCurrentSenha;
    public static int mNotificacoesNaoLidas = 0;
    public static int mLastPushNotificationId = 0;

    public static int mPessoaID = 0;

    public static boolean loggedIn = false;
    public static boolean mSouCliente = false;

    public static PerfilEntity.Response.Perfil mPerfil = null;

    /**
     * Session hash returned by the server; it is emptied on any failed login and after the logout
     * call to the backend answers or fails.
     */
    public static String mCurrentHashLogin;

    public static String mIdConsultaDetalhes = "";

    /**
     * Generated once by carregaDeviceUUID and saved, so the same id is sent for push registration
     * and logout across launches.
     */
    public static String mDeviceUUID = "";
    public static boolean IsListeningPush = false;


    public Gson mGson;


    private ProgressDialog mProgressDialog;
    public ServiceInterface mService;

    /**
     * Copy of the dashboard built in setLogin and saved as JSON, so it can be reloaded by
     * LoadPrefs when there is no fresh login.
     */
    public static LoginEntity.Dashboard mDashboard = null;


    public boolean mConfirmouConsulta = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Forces the light theme for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // mGson must exist before LoadPrefs, because getDashboard and saveDashboard (reached
        // through carregaDeviceUUID and savePrefs) both use it.
        mGson = new Gson();
        LoadPrefs();
        mService = SyncService.getServiceInterface();

        // The token is fetched only when none is saved; once it arrives it is stored and the
        // device is registered, which needs the UUID that LoadPrefs has already ensured.
        if (TextUtils.isEmpty(getTokenFireBase())) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        toastError(getApplicationContext(), "Fetching FCM registration token failed");
                        return;
                    }
                    // Get new FCM registration token
                    String token = task.getResult();
                    saveTokenFireBase(token);
                    registerPush();
                }
            });
        }
    }

    /**
     * Writes credentials, UUID and last push id with commit, which blocks until written, then
     * saves mDashboard separately through saveDashboard.
     */
    public void savePrefs() {
        SharedPreferences prefs = getSharedPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("mCurrentLogin", mCurrentLogin);
        editor.putString("mCurrentSenha", mCurrentSenha);

        editor.putString("mDeviceUUID", mDeviceUUID);
        editor.putInt("mLastPushNotificationId", mLastPushNotificationId);

        editor.commit();
        saveDashboard(mDashboard);
    }

    /**
     * Restores the static session fields from preferences; empty strings and 0 are the defaults on
     * first run, and a UUID is created at the end if none was stored.
     */
    public void LoadPrefs() {
        SharedPreferences prefs = getSharedPrefs();

        mCurrentLogin = prefs.getString("mCurrentLogin", "");
        mCurrentSenha = prefs.getString("mCurrentSenha", "");

        mDeviceUUID = prefs.getString("mDeviceUUID", "");
        mLastPushNotificationId = prefs.getInt("mLastPushNotificationId", 0);

        mDashboard = getDashboard();

        carregaDeviceUUID();
    }

    public void carregaDeviceUUID() {
        // Only an empty UUID is replaced, so repeated calls from logout keep the existing id.
        if (TextUtils.isEmpty(mDeviceUUID)) {
            mDeviceUUID = UUID.randomUUID().toString();
            savePrefs();
        }
    }

    /**
     * @return long
     * @info Método que retorna o ID da Cooperativa do usuário logado
     */
    public static long getCooperativaID() {
        if (mLogin != null && !TextUtils.isEmpty(mCurrentHashLogin)) {
            return mLogin.coopId;
        }
        return 6L;
    }

    public static void setCooperativaID(long coopID) {
    }

    public static void setPessoaID(int pessoaID) {
        mPessoaID = pessoaID;
    }

    public String getVersaoFormatada() {
        // Result is the versao string resource, a space, the version name and a trailing space;
        // the name is empty if the package lookup fails.
        return getString(R.string.versao) + " " + getAppVersionName() + " ";
    }

    public String getAppVersionName() {
        try {
            return this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A session counts as valid only when a hash token exists and mLogin is set; loggedIn is not
     * consulted.
     */
    public boolean validaLogin() {
        return !TextUtils.isEmpty(Globals.mCurrentHashLogin) && Globals.mLogin != null;
    }


    public void openProgressDialog(Context context, String title, String mensagem) {
        // Only one dialog exists at a time; a call while one is open ignores the new title and
        // message.
        if (mProgressDialog == null ) {
            mProgressDialog = new ProgressDialog(context, R.style.AlertDialogStyle);
            mProgressDialog.setTitle(title);
            mProgressDialog.setMessage(mensagem);
            mProgressDialog.show();
        }
    }

    public void closeProgressDialog() {
        try {
            // Dismiss errors are swallowed, and the field is always nulled in finally so the next
            // openProgressDialog builds a fresh dialog.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {}
        finally {
            mProgressDialog = null;
        }
    }

    /**
     * Shows a long toast; any exception from building or showing it is printed and not thrown.
     */
    public static void toastError(Context context, String mensagem) {
        try {
            Toast toast = Toast.makeText(context, mensagem, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toastError(String mensagem) {
        toastError(getApplicationContext(), mensagem);
    }

    public void toastError(Exception ex) {
        // Null exceptions and those with an empty message show nothing.
        if (ex != null && !TextUtils.isEmpty(ex.getMessage())) {
            toastError(getApplicationContext(), ex.getMessage());
        }
    }

    public void logGoogleFirebaseAnalytics(String name, String bundle) {
    }

    public static boolean checkPermission(Context context, String permissions) {
        return ContextCompat.checkSelfPermission(context, permissions) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false at the first permission not granted; an empty array yields true.
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(ProgressAppCompatActivity context, String permissions, int requestCode) {
        ActivityCompat.requestPermissions(context, new String[]{permissions}, requestCode);
    }

    public static void requestPermissions(ProgressAppCompatActivity context, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(context, permissions, requestCode);
    }

    /**
     * Prefers the count in the live login dashboard and falls back to the saved mDashboard; with
     * neither available it returns 0.
     */
    public static int getQuatidadeNotificacao() {
        if (Globals.mLogin != null) {
            if (Globals.mLogin.dashboard != null) {
                if (Globals.mLogin.dashboard.notificacao != null) {
                    return Integer.valueOf(Globals.mLogin.dashboard.notificacao.qtdNotificacoes);
                }
            }
        }
        if (Globals.mDashboard != null) {
            return Integer.valueOf(Globals.mDashboard.notificacao.qtdNotificacoes);
        }
        return 0;
    }

    private SharedPreferences getSharedPrefs() {
        return getSharedPreferences(Globals.PREFS_NAMES, Context.MODE_PRIVATE);
    }

    public void saveTokenFireBase(String token) {
        // Empty tokens are ignored, so a saved token is never overwritten with an empty one.
        if (!TextUtils.isEmpty(token)) {
            SharedPreferences prefs = getSharedPrefs();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("tokenFireBase", token);
            editor.apply();
        }
    }

    /**
     * Reads the saved Firebase token, returning an empty string when it is missing or the read
     * throws.
     */
    public String getTokenFireBase() {
        String tokenFireBase = "";
        try {
            tokenFireBase = getSharedPrefs().getString("tokenFireBase", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tokenFireBase;
    }

    public void unregisterPush() {
        // The backend logout call runs asynchronously; the hash token is cleared in both
        // callbacks, so it is still set until the call completes.
        if (!TextUtils.isEmpty(mDeviceUUID)) {
            mService.logout(mDeviceUUID).enqueue(new Callback<LogoutEntity>() {
                @Override
                public void onResponse(Call<LogoutEntity> call, Response<LogoutEntity> response) {
                    mCurrentHashLogin = "";
                }

                @Override
                public void onFailure(Call<LogoutEntity> call, Throwable t) {
                    mCurrentHashLogin = "";
                }
            });
        }
    }

    public void registerPush() {
        String token = getTokenFireBase();
        // Registration needs both a Firebase token and a device UUID; the server reply is not
        // examined.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mDeviceUUID)) {
            PostRegistrarDeviceEntity.Resquest resquest = new PostRegistrarDeviceEntity.Resquest(mDeviceUUID, token);
            mService.postRegistrarDevice(resquest).enqueue(new Callback<PostRegistrarDeviceEntity.Response>() {
                @Override
                public void onResponse(Call<PostRegistrarDeviceEntity.Response> call, Response<PostRegistrarDeviceEntity.Response> response) {
                }

                @Override
                public void onFailure(Call<PostRegistrarDeviceEntity.Response> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Ends the session locally: push is unregistered, loggedIn cleared, and with limparLogin true
     * mLogin and the password are dropped while the login name is kept. The device is then
     * registered again so push can reach it while logged out.
     */
    public void logout(boolean limparLogin) {
        unregisterPush();
        Globals.loggedIn = false;
        if (limparLogin) {
            Globals.mLogin = null;

            Globals.mCurrentSenha = "";
        }
        savePrefs();

        carregaDeviceUUID();
        registerPush();
    }

    /**
     * The waiting flag holds only for the day it was saved: the stored yyyyMMdd string must equal
     * today's, otherwise the result is false even if the flag is true. A missing date also gives
     * false, and an exception returns whatever flag had been read.
     */
    public boolean isAguardandoAtendimento() {
        boolean aguarandoAtendimento = false;
        SimpleDateFormat refDate = (SimpleDateFormat) SimpleDateFormat.getInstance();
        refDate.applyPattern("yyyyMMdd");

        try {
            SharedPreferences prefs = getSharedPrefs();
            aguarandoAtendimento = prefs.getBoolean("aguardandoAtendimento", false);
            String dataAtendimento = prefs.getString("dataAtendimento", "");

            if (!TextUtils.isEmpty(dataAtendimento)) {
                if (!dataAtendimento.equals(refDate.format(new Date()))) {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aguarandoAtendimento;
    }

    /**
     * Stamps the flag with today's yyyyMMdd date so isAguardandoAtendimento drops it on a later
     * day.
     */
    public void saveAguardandoAtendimento(boolean aguarandoAtendimento) {
        SimpleDateFormat refDate = (SimpleDateFormat) SimpleDateFormat.getInstance();
        refDate.applyPattern("yyyyMMdd");

        SharedPreferences prefs = getSharedPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("dataAtendimento", refDate.format(new Date()));
        editor.putBoolean("aguardandoAtendimento", aguarandoAtendimento);
        editor.apply();
    }

    /**
     * Interactive login whose result is delivered only through the LoginEventBus event posted by
     * setLogin or retornoLogin.
     */
    public void startLogin(ProgressAppCompatActivity context, String login, String senha) {
        LoginEntity.Request postModel = new LoginEntity.Request();
        postModel.coopId = 6L;
        // Special characters are removed from the login before sending; the stored mCurrentLogin
        // keeps the raw text passed to setLogin.
        postModel.login = Validacao.removeCaracteresEspeciais(login);
        postModel.senha = senha;
        postModel.appVersion = getAppVersionName();
        postModel.deviceToken = "";
        postModel.deviceType = String.valueOf(DEVICE_TYPE);
        postModel.osVersion = Build.VERSION.RELEASE;

        Callback<LoginEntity> callback = new Callback<LoginEntity>() {
            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                LoginEntity loginEntity = response.body();
                if (loginEntity != null) {
                    if (loginEntity.Result == Globals.RESULT_SUCCESS) {
                        setLogin(loginEntity, login, senha);
                    } else {
                        // Only RESULT_ERROR clears the saved password; other non-success codes
                        // keep it while still clearing the session and posting a failed event.
                        if (loginEntity.Result == Globals.RESULT_ERROR) {
                            Globals.mCurrentSenha = "";
                        }
                        Globals.mLogin = null;
                        Globals.mCurrentHashLogin = "";
                        savePrefs();
                        retornoLogin(false, loginEntity);
                    }
                } else {
                    // A reply without a body is treated as a transport failure so the same cleanup
                    // and warning run.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t) {
                Globals.mLogin = null;
                Globals.mCurrentHashLogin = "";
                Globals.mCurrentSenha = "";
                savePrefs();
                new ShowWarningMessage(context, t.fillInStackTrace().toString());
                retornoLogin(false, null);
            }
        };

        mService.postLogin(postModel).enqueue(callback);
    }

    /**
     * Silent login used to renew the hash token. On success it updates only mCurrentHashLogin and
     * calls interfaceLogin; mLogin and the dashboard are left as they were.
     */
    public void login(ProgressAppCompatActivity context, String login, String senha, final ILogin interfaceLogin) {
        LoginEntity.Request postModel = new LoginEntity.Request();
        postModel.coopId = 6L;
        postModel.login = Validacao.removeCaracteresEspeciais(login);
        postModel.senha = senha;
        postModel.appVersion = getAppVersionName();
        postModel.deviceToken = "";
        postModel.deviceType = String.valueOf(DEVICE_TYPE);
        postModel.osVersion = Build.VERSION.RELEASE;

        Callback<LoginEntity> callback = new Callback<LoginEntity>() {
            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                LoginEntity loginEntity = response.body();

                if (loginEntity != null) {
                    if (loginEntity.Result == Globals.RESULT_SUCCESS && loginEntity.Data != null &&
                            loginEntity.Data.size() > 0 && loginEntity.Data.get(0).hashLogin != null) {
                        mCurrentHashLogin = TextUtils.isEmpty(loginEntity.Data.get(0).hashLogin) ? "" : loginEntity.Data.get(0).hashLogin;
                        interfaceLogin.onLogin(true);
                    } else {
                        // On a rejected login the user is logged out, sent to LoginActivity and
                        // the current screen is finished; interfaceLogin is not called on this
                        // path.
                        logout(true);
                        setCooperativaID(6L);
                        savePrefs();
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivityLeftToRight(intent);
                        context.finish();
                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t) {
                Globals.mLogin = null;
                Globals.mCurrentHashLogin = "";
                Globals.mCurrentSenha = "";
                savePrefs();
                new ShowWarningMessage(context, t.fillInStackTrace().toString());
                retornoLogin(false, null);
            }
        };

        mService.postLogin(postModel).enqueue(callback);
    }

    /**
     * Wraps the outcome in a LoginEventBus and posts it on the default EventBus; subscribers
     * receive a null entity on transport failures.
     */
    public void retornoLogin(boolean result, LoginEntity objLogin) {
        LoginEventBus loginEvent = new LoginEventBus();
        loginEvent.setResult(result, objLogin);
        EventBus.getDefault().post(loginEvent);
    }

    /**
     * Requires a non-empty Data list whose first element has a dashboard with all its lists set,
     * as ArrayList instances given the casts. The lists are cloned shallowly, so mDashboard has
     * its own lists but shares the card and menu objects with mLogin.dashboard.
     */
    public void setLogin(LoginEntity loginEntity, String login, String senha) {
        Globals.mLogin = loginEntity.Data.get(0);
        Globals.mDashboard = new LoginEntity.Dashboard(Globals.mLogin.dashboard.operadoraNaoIntegrada, Globals.mLogin.dashboard.idTermoLGPD, Globals.mLogin.dashboard.iconeNotificacao,
                Globals.mLogin.dashboard.msgSaudacao, (List<LoginEntity.MenuHorizontal>) ((ArrayList<LoginEntity.MenuHorizontal>) Globals.mLogin.dashboard.menusHorizontais).clone(),
                (List<LoginEntity.MenusTabBar>) ((ArrayList<LoginEntity.MenusTabBar>) Globals.mLogin.dashboard.menusTabBar).clone(),
                new LoginEntity.Notificacao(Globals.mLogin.dashboard.notificacao.qtdNotificacoes), (List<LoginEntity.Servicos>) ((ArrayList<LoginEntity.Servicos>) Globals.mLogin.dashboard.servicosMenu).clone(),
                (List<LoginEntity.ConfigServico>) ((ArrayList<LoginEntity.ConfigServico>) Globals.mLogin.dashboard.configServicos).clone());

        Globals.mCurrentLogin = login;
        Globals.mCurrentSenha = senha;
        Globals.setPessoaID(Globals.mLogin.pessoaId);
        // Computed after mLogin is set, so the count is read from the new login dashboard.
        Globals.mNotificacoesNaoLidas = Globals.getQuatidadeNotificacao();

        Globals.mCurrentHashLogin = TextUtils.isEmpty(Globals.mLogin.hashLogin) ? "" : Globals.mLogin.hashLogin;
        Globals.mSouCliente = true;
        Globals.loggedIn = true;
        setCooperativaID(Globals.mLogin.coopId);
        // State is saved and push registered before the success event, so subscribers see the
        // complete session.
        savePrefs();
        registerPush();
        retornoLogin(true, loginEntity);
    }

    public void saveDashboard(LoginEntity.Dashboard dashboard) {
        // Salva o dashboard.

        if (dashboard != null) {
            // Every card and tab bar item gets carregar set to 1 before saving; the objects are
            // changed in place, which also affects mLogin.dashboard through the shared elements.
            for (LoginEntity.MenuHorizontal carrosel : dashboard.menusHorizontais) {
                for (LoginEntity.Card card : carrosel.cards) {
                    card.carregar = 1;
                }
            }

            for (LoginEntity.MenusTabBar menuTabBar : dashboard.menusTabBar) {
                menuTabBar.carregar = 1;
            }

            List<LoginEntity.Dashboard> dashboardList = new ArrayList<LoginEntity.Dashboard>();
            dashboardList.add(dashboard);

            SharedPreferences.Editor editor = this.getSharedPreferences(Globals.PREFS_NAMES, Context.MODE_PRIVATE).edit();

            LoginEntity.Dashboard[] dashboardArray = new LoginEntity.Dashboard[dashboardList.size()];
            dashboardArray = dashboardList.toArray(dashboardArray);
            // Stored as a one-element JSON array; getDashboard reads element 0 back.
            editor.putString("dashboard", this.mGson.toJson(dashboardArray));
            editor.apply();
        }
    }

    public LoginEntity.Dashboard getDashboard() {
        // Carrega o dashboard.
        LoginEntity.Dashboard dashboard = null;
        try {
            SharedPreferences sharedPref = getSharedPreferences(Globals.PREFS_NAMES, Context.MODE_PRIVATE);
            String data = sharedPref.getString("dashboard", null);

            // A missing or empty value gives null; malformed JSON or an empty array throws inside
            // the try and also gives null.
            if (data != null && !data.equals("")) {
                LoginEntity.Dashboard[] dashboardArray = this.mGson.fromJson(data, LoginEntity.Dashboard[].class);
                List<LoginEntity.Dashboard> resultDashboard = Arrays.asList(dashboardArray);
                dashboard = resultDashboard.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dashboard;
    }

    /**
     * Opens the URL with any app that handles ACTION_VIEW and returns true once the activity is
     * started; exceptions from startActivity reach the caller.
     */
    public static boolean openLinkWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
        return true;
    }

    /**
     * Edits only mLogin.dashboard: in each carousel the first card whose servicoId matches is
     * replaced by cardNew, or removed when cardNew is null. The break stops the loop right after
     * the list changes, so later cards in that carousel are not checked.
     */
    public static void updateDashboardMenusHorizontal(int servicoId, LoginEntity.Card cardNew) {
        if (Globals.mLogin != null && Globals.mLogin.dashboard != null) {
            if (Globals.mLogin.dashboard.menusHorizontais != null && Globals.mLogin.dashboard.menusHorizontais.size() > 0) {
                for (LoginEntity.MenuHorizontal menuHorizontal : Globals.mLogin.dashboard.menusHorizontais) {
                    for (int x = 0; x < menuHorizontal.cards.size(); x++) {
                        if (menuHorizontal.cards.get(x).servicoId == servicoId) {
                            if (cardNew != null) {
                                menuHorizontal.cards.set(x, cardNew);
                            } else {
                                menuHorizontal.cards.remove(x);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    public static int getMesAtual() {
        DateFormat dateFormat = new SimpleDateFormat("MM");
        Date date = Calendar.getInstance().getTime();
        // The two-digit month text is parsed to an int, so "03" becomes 3.
        return Integer.valueOf(dateFormat.format(date));
    }

    public static int getAnoAtual() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy");
        Date date = Calendar.getInstance().getTime();
        return Integer.valueOf(dateFormat.format(date));
    }

    public static String formataData(Calendar cal) {
        String data = "";
        // A null Calendar gives an empty string instead of a dd/MM/yyyy date.
        if (cal != null) {
            data = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
        }
        return data;
    }

    /**
     * Saves the reservation JSON and the save time in milliseconds under keys suffixed with
     * idConsulta, so several reservations can be held at once.
     */
    public void salvaAgedamentoReserva(String idConsulta, AgendametoReservaEntity objeto) {
        // Salva o agendamento reservado.

        SharedPreferences sharedPref = this.getSharedPreferences(Globals.PREFS_NAMES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        String agenda = this.mGson.toJson(objeto);
        editor.putString("reserva_" + idConsulta, agenda);
        // This timestamp lets loadAgedamentoReserva subtract the time spent since saving from the
        // server's expiry.
        editor.putLong("dateTimeReserva_" + idConsulta, new Date().getTime());
        editor.commit();
    }

    public AgendametoReservaEntity loadAgedamentoReserva(String idConsulta) {
        // Carrega o agendamento reservado.

        SharedPreferences sharedPref = this.getSharedPreferences(Globals.PREFS_NAMES, Context.MODE_PRIVATE);
        String agenda = sharedPref.getString("reserva_" + idConsulta, null);

        if (agenda != null && !agenda.equals("")) {
            AgendametoReservaEntity obj = this.mGson.fromJson(agenda, AgendametoReservaEntity.class);
            Date dataReserva = new Date(sharedPref.getLong("dateTimeReserva_" + idConsulta, 0));
            // Seconds elapsed since the reservation was saved; a missing timestamp reads as 0,
            // which makes the elapsed time cover the whole epoch and expires the reservation.
            Long serverSegundos = (new Date().getTime() - dataReserva.getTime()) / 1000;

            Long syncSegundos = obj.responseReservar.tempoExpiracao;
            // Remaining time is the saved expiry minus the elapsed time, floored at 0: with
            // tempoExpiracao 300 saved 100 seconds ago the result is 200, and 400 seconds ago it
            // is 0.
            if (syncSegundos - serverSegundos > 0) {
                obj.responseReservar.tempoExpiracao = syncSegundos - serverSegundos.intValue();
            } else {
                obj.responseReservar.tempoExpiracao = 0L;
            }

            return obj;
        }

        return null;
    }

    /**
     * Removes both keys of a reservation; unknown ids leave preferences unchanged.
     */
    public void removeAgedamentoReserva(String idConsulta) {
        SharedPreferences sharedpreferences = this.getSharedPreferences(Globals.PREFS_NAMES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove("reserva_" + idConsulta);
        editor.remove("dateTimeReserva_" + idConsulta);
        editor.apply();
    }


    public static boolean validarTermoAceite() {
        // Retorna se o termo ainda precisa ser aceito.

        boolean termoPendente = false;

        if (mLogin != null) {
            // Any positive idTermoLGPD in the saved dashboard means a term is still pending; with
            // no mLogin the result is false.
            termoPendente = mDashboard.idTermoLGPD > 0.0 ? true : false;
        }

        return termoPendente;
    }

    public void getNoticaDetalhes(final ProgressAppCompatActivity context, final String idNoticia, final IGetNoticiaDetalhes iGetNoticiaDetalhes) {
        // Carrega uma notícia.

        context.showProgress();

        Callback<NoticiaDetalheEntity> callback = new Callback<NoticiaDetalheEntity>() {
            @Override
            public void onResponse(Call<NoticiaDetalheEntity> call, Response<NoticiaDetalheEntity> response) {
                NoticiaDetalheEntity responseNoticiaDetalheEntity = response.body();

                if (responseNoticiaDetalheEntity != null) {
                    if (responseNoticiaDetalheEntity.Result == Globals.RESULT_SUCCESS) {
                        iGetNoticiaDetalhes.onGetNoticiaDetalhes(responseNoticiaDetalheEntity);
                    } else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
                        atualizaLogin(context, new ILogin() {
                            @Override
                            public void onLogin(boolean sucesso) {
                                if (sucesso) {
                                    getNoticaDetalhes(context, idNoticia, iGetNoticiaDetalhes);
                                }
                            }
                        });
                    } else {
                        // Other codes deliver null to the caller and show the server's message
                        // when it has one.
                        iGetNoticiaDetalhes.onGetNoticiaDetalhes(null);
                        if (responseNoticiaDetalheEntity.Message != null && responseNoticiaDetalheEntity.Message.length() > 0) {
                            new ShowWarningMessage(context, responseNoticiaDetalheEntity.Message);
                        }
                    }
                }
                // Runs for every reply, including a missing body, in which case the caller
                // receives nothing.
                context.hideProgress();
            }

            @Override
            public void onFailure(Call<NoticiaDetalheEntity> call, Throwable t) {
                new ShowWarningMessage(context, t.fillInStackTrace().toString());
                iGetNoticiaDetalhes.onGetNoticiaDetalhes(null);
                context.hideProgress();
            }
        };

        mService.getNoticia(idNoticia).enqueue(callback);
    }

    /**
     * Always sends the stored login and password; the boolean parameter is not read.
     */
    public void reLogin(ProgressAppCompatActivity context, ILogin iLogin, boolean login) {
        login(context, mCurrentLogin, mCurrentSenha, iLogin);
    }

    /**
     * Re-login whose outcome is passed on unchanged to iLogin.
     */
    public void atualizaLogin(ProgressAppCompatActivity context, final ILogin iLogin) {
        reLogin(context, new ILogin() {
            @Override
            public void onLogin(boolean sucesso) {
                iLogin.onLogin(sucesso);
            }
        }, false);
    }

    /**
     * Shows a full-screen alert built from result.fullScreenData, which must be non-null, tagged
     * with RESULT_NOVA_ATUALIZACAO.
     */
    public static void onResultNovaAtualizacao(final ProgressAppCompatActivity context, AbstractEntity.AlertData result) {
        new AlertFullScreen(context,
                result.fullScreenData.title,
                result.fullScreenData.message,
                result.fullScreenData.okTitle, result.fullScreenData.image, RESULT_NOVA_ATUALIZACAO,
                result, true, new AlertFullScreen.IAlertFullScreenCaller() {
            @Override
            public void onDialogSuccessMessage(int tag, Object value) {
                AbstractEntity.AlertData alertData = (AbstractEntity.AlertData) value;

                // On confirmation, navigation happens only when the returned data carries a
                // navigation target; it is routed through DrawerLayoutEntity as a "link".
                if (tag == Globals.RESULT_NOVA_ATUALIZACAO) {
                    if (alertData != null) {
                        if (alertData.fullScreenData != null) {
                            if (alertData.fullScreenData.navigation != null) {
                                DrawerLayoutEntity.onClickNavigation(alertData.fullScreenData.navigation.id, context.mGlobals,
                                        context, "link", alertData.fullScreenData.navigation.navId);
                            }
                        }
                    }
                }
            }
        });
    }
}
