/*
 * Shows the list of units loaded from the shared service on Globals and turns taps on a unit's
 * buttons into drawer navigation. loadView calls loadUnidades, which renews the login first when
 * validaLogin fails. It then requests the units and either fills the adapter, shows the no-data
 * panel, retries after a token renewal, or shows an alert. The adapter starts empty behind a
 * shimmer placeholder that the first response removes.
 */
package br.com.ralbenia.hospitalar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.ralbenia.hospitalar.DashboardActivity;
import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.UnidadeBotoesAdapter;
import br.com.ralbenia.hospitalar.adapter.UnidadesAdapter;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.entity.UnidadeEntity;
import br.com.ralbenia.hospitalar.helpers.AlertHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.interfaces.ILogin;
import br.com.ralbenia.hospitalar.layout.LoadFragment;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class UnidadesFragment extends LoadFragment implements UnidadeBotoesAdapter.IUnidadeBotoesCaller {

  private Globals mGlobals;
  private RelativeLayout mRlNoData;
  private ShimmerRecyclerViewX mRvUnidades;
  private UnidadesAdapter mAdapter;

  private DashboardActivity mDashActivity;

  public UnidadesFragment() {
  }

  public static UnidadesFragment newInstance() {
    return new UnidadesFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getArguments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_unidades, container, false);

    // Both casts assume the host is DashboardActivity and the application class is Globals,
    // otherwise ClassCastException is thrown.
    mDashActivity = (DashboardActivity) getActivity();
    mGlobals = (Globals) getActivity().getApplicationContext();

    init(view);

    return view;
  }

  private void init(View view) {
    mRvUnidades = view.findViewById(R.id.rv_unidades);
    mRvUnidades.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    mAdapter = new UnidadesAdapter(getActivity(), new ArrayList<>(), this);
    mRvUnidades.setAdapter(mAdapter);

    mRvUnidades.setVisibility(View.VISIBLE);
    mRvUnidades.showShimmerAdapter();

    mRlNoData = view.findViewById(R.id.rl_no_data);
  }

  @Override
  public void loadView() {
    loadUnidades();
  }

  private void loadUnidades() {
    // With no valid session, atualizaLogin runs first and the load repeats only after a successful
    // login, going through validaLogin again.
    if (mGlobals.validaLogin()) {
      Call<UnidadeEntity.Response> call = mGlobals.mService.getUnidades();
      call.enqueue(new Callback<UnidadeEntity.Response>() {
        @Override
        public void onResponse(Call<UnidadeEntity.Response> call, Response<UnidadeEntity.Response> response) {
          mRvUnidades.hideShimmerAdapter();
          // A missing body, as with an error status, is wrapped in an HttpException and handled as
          // a failure alert.
          if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
          }

          if (response.body().Result == Globals.RESULT_SUCCESS) {
            UnidadeEntity.Response mResponse = response.body();

            // A null or empty unit list counts as no data.
            if (mResponse.Data.unidades != null && mResponse.Data.unidades.size() > 0) {
              mAdapter.setData(mResponse.Data.unidades);
              mRvUnidades.setVisibility(View.VISIBLE);
              mRlNoData.setVisibility(View.GONE);
            } else {
              setNoData();
            }
          }
          else if (response.body().Result == Globals.RESULT_TOKEN_INVALID) {
            // Expired token: renew the login and, only if that succeeds, request the units again.
            mGlobals.atualizaLogin(mDashActivity, new ILogin() {
              @Override
              public void onLogin(boolean xLogin) {
                if (xLogin) {
                  loadUnidades();
                }
              }
            });
          } else {
            // Any other result code shows the empty panel along with the server's alert data and
            // message.
            setNoData();
            AlertHelper.showAlertData(mDashActivity, mDashActivity.mLlDashboard, response.body().AlertData, response.body().Message);
          }
        }

        @Override
        public void onFailure(Call<UnidadeEntity.Response> call, Throwable t) {
          if (!isAdded()) return;
          AlertHelper.showAlertError(mDashActivity, mDashActivity.mLlDashboard, getString(R.string.http_error));
        }
      });
    }
    else {
      mGlobals.atualizaLogin(mDashActivity, new ILogin() {
        @Override
        public void onLogin(boolean xLogin) {
          if (xLogin) {
            loadUnidades();
          }
        }
      });
    }
  }

  /**
   * Hides the list and shows the layout's fixed no-data panel; unlike the exam screen, no text or
   * image is set from the server.
   */
  private void setNoData() {
    mRvUnidades.setVisibility(View.GONE);
    mRlNoData.setVisibility(View.VISIBLE);
  }

  @Override
  public void onClick(UnidadeEntity.Unidade.Botao botao) {
    // Null buttons are ignored. Otherwise the button's navigation id, title and navId are passed
    // with the host activity to DrawerLayoutEntity.onClickNavigation.
    if (botao != null) {
      DrawerLayoutEntity.onClickNavigation(botao.navigation.id, mGlobals, mDashActivity, botao.title, botao.navigation.navId);
    }
  }
}
