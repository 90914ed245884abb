/*
 * Shows a news card's items in a vertical list and sends item taps to the app's navigation.
 * onCreate takes the Card passed under EXTRA_CARD and installs an adapter with an empty list. It
 * then gives the adapter either the card's own item groups or a single wrapper group, depending on
 * the card's first item.
 */
package br.com.ralbenia.hospitalar;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.ralbenia.hospitalar.adapter.DashboardTipo3Adapter;
import br.com.ralbenia.hospitalar.entity.DrawerLayoutEntity;
import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import java.util.ArrayList;
import java.util.List;

public class NoticiasActivity extends ProgressAppCompatActivity implements DashboardTipo3Adapter.IDashboardTipo3Caller {
    public static final String EXTRA_CARD = "card";

    private ConstraintLayout clTodos;
    private ShimmerRecyclerViewX mRvNoticias;
    private DashboardTipo3Adapter mAdapter;

    private LoginEntity.Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticias, getString(R.string.fique_por_dentro), 0,
                getResources().getDimensionPixelSize(R.dimen.action_button_right));
        // A Card must be supplied under EXTRA_CARD, because card is dereferenced further down.
        if (getIntent().getSerializableExtra(EXTRA_CARD) != null) {
            card = (LoginEntity.Card) getIntent().getSerializableExtra(EXTRA_CARD);
        }

        mRvNoticias = findViewById(R.id.rv_noticias);

        mRvNoticias.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mAdapter = new DashboardTipo3Adapter(this, card, new ArrayList<LoginEntity.Item>(), R.layout.layout_dashboard_vertical_tipo3, this);

        mRvNoticias.setAdapter(mAdapter);

        boolean bRvCategorias = false;

        // Only the first item decides. If card.itens is [A, B] and A has sub-items, the items are
        // treated as categories and passed as they are.
        if (card.itens != null && card.itens.size() > 0) {
            if (card.itens.get(0).itens != null && card.itens.get(0).itens.size() > 0) bRvCategorias = true;
        }

        // Verifica se tem categorias, caso não tenha irá cadastrar um item vazio e distribuir por tipo
        List<LoginEntity.Item> itemList = new ArrayList<>();
        // With no categories, for example card.itens = [A, B] where A has no sub-items, the
        // adapter gets one wrapper item whose itens is [A, B], so it always receives a list of
        // groups.
        if (!bRvCategorias) {
            itemList.add(new LoginEntity.Item("", "", card.itens));
        }

        mAdapter.setData(card, bRvCategorias ? card.itens : itemList);
    }

    @Override
    public void onClickCardItem(LoginEntity.Card card, LoginEntity.Item item) {
        // Uses the servicoId of the card passed in, not the field, and tags the navigation as
        // "noticia".
        DrawerLayoutEntity.onClickNavigation(card.servicoId, mGlobals, this, "noticia", item);
    }
}
