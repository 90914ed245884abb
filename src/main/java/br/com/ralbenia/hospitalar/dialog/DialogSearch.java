/*
 * Shows a bottom sheet that lists search entities and narrows them as the user types, then hands
 * the chosen entity, or an optional fixed option's text, to an IDialogSearchCaller and closes.
 * Each newInstance overload puts the list and whichever title, subtitle, flag and fixed-option
 * values it takes into the arguments. onCreateView reads them back, and keys an overload never set
 * fall to their null or false defaults. Every text change goes to the adapter's filter, and the
 * adapter, given this dialog as its ISearchCaller, can call back onClick with an entity and
 * setResultados with a count. The search bar switches between a collapsed icon and an expanded
 * field: the icon slides the bar in, and the field's end icon clears any text first and collapses
 * the bar only when the text is already empty.
 */
package br.com.ralbenia.hospitalar.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.adapter.SearchRecyclerViewAdapter;
import br.com.ralbenia.hospitalar.entity.AbstracSearchEntity;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.KeyboardHelper;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialogSearch extends BottomSheetDialogFragment implements SearchRecyclerViewAdapter.ISearchCaller {
    /**
     * Every use checks for null, and when it is null a tap neither notifies anyone nor dismisses
     * the dialog.
     */
    private IDialogSearchCaller mCaller;
    private Globals mGlobals;
    private SearchRecyclerViewAdapter mAdapter;
    private List<AbstracSearchEntity> mListSearch;

    private EditTextCustom mEdtSearch;
    private LinearLayout mLlSearch;
    private RecyclerView mRvSearch;
    private ImageView mImgSearch;
    private TextViewCustom mTvResultado;

    /**
     * Only the list is passed, so the layout's own title stays, the subtitle, cancel button and
     * search icon are hidden and there is no fixed option. The list must be an ArrayList at
     * runtime or the cast throws ClassCastException; a null list passes and becomes an empty
     * adapter list.
     */
    public static DialogSearch newInstance(List<AbstracSearchEntity> lista, IDialogSearchCaller caller) {
        DialogSearch dialog = new DialogSearch();

        Bundle arguments = new Bundle();
        dialog.mCaller = caller;
        arguments.putParcelableArrayList("listSearch", (ArrayList<AbstracSearchEntity>) lista);
        dialog.setArguments(arguments);

        return dialog;
    }

    /**
     * Only this overload sets the cancel-button and search-icon flags; the other overloads leave
     * both hidden because getBoolean defaults to false.
     */
    public static DialogSearch newInstance(String titulo, String subtitulo, boolean isMostrarButtonCancelar, boolean isMostrarIconSearch, List<AbstracSearchEntity> lista, IDialogSearchCaller caller) {
        DialogSearch dialog = new DialogSearch();

        Bundle arguments = new Bundle();
        arguments.putString("titulo", titulo);
        arguments.putString("subtitulo", subtitulo);
        arguments.putBoolean("buttonCancelar", isMostrarButtonCancelar);
        arguments.putBoolean("buttonSearch", isMostrarIconSearch);
        dialog.mCaller = caller;
        arguments.putParcelableArrayList("listSearch", (ArrayList<AbstracSearchEntity>) lista);
        dialog.setArguments(arguments);

        return dialog;
    }

    public static DialogSearch newInstance(String titulo, List<AbstracSearchEntity> lista, IDialogSearchCaller caller) {
        DialogSearch dialog = new DialogSearch();

        Bundle arguments = new Bundle();
        arguments.putString("titulo", titulo);
        dialog.mCaller = caller;
        arguments.putParcelableArrayList("listSearch", (ArrayList<AbstracSearchEntity>) lista);
        dialog.setArguments(arguments);

        return dialog;
    }

    /**
     * Adds a fixed option row above the list; it appears only when tituloOpcaoFixa is non-empty,
     * and tapping it returns the text that row displays.
     */
    public static DialogSearch newInstance(String titulo, String tituloOpcaoFixa, String opcaoFixa, List<AbstracSearchEntity> lista, IDialogSearchCaller caller) {
        DialogSearch dialog = new DialogSearch();

        Bundle arguments = new Bundle();
        arguments.putString("titulo", titulo);
        arguments.putString("tituloOpcaoFixa", tituloOpcaoFixa);
        arguments.putString("opcaoFixa", opcaoFixa);
        dialog.mCaller = caller;
        arguments.putParcelableArrayList("listSearch", (ArrayList<AbstracSearchEntity>) lista);
        dialog.setArguments(arguments);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search, container, false);
        mGlobals = (Globals) getActivity().getApplicationContext();

        // The caller is kept in a field by newInstance, out of the arguments, so saving the
        // screen's state never serializes it; a dialog recreated by the system has none.
        mListSearch = getArguments().getParcelableArrayList("listSearch");

        String textTitulo = getArguments().getString("titulo");
        // A null or empty title keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(textTitulo)) {
            ((TextViewCustom) view.findViewById(R.id.tv_titulo)).setText(textTitulo);
        }

        String textSubtitulo = getArguments().getString("subtitulo");
        // An empty subtitle is set to GONE so it takes no space; a non-empty one is made visible.
        if (!TextUtils.isEmpty(textSubtitulo)) {
            ((TextViewCustom) view.findViewById(R.id.tv_subtitulo)).setText(textSubtitulo);
            view.findViewById(R.id.tv_subtitulo).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_subtitulo).setVisibility(View.GONE);
        }

        view.findViewById(R.id.button_cancelar).setVisibility(getArguments().getBoolean("buttonCancelar", false) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.button_cancelar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        view.findViewById(R.id.img_search).setVisibility(getArguments().getBoolean("buttonSearch", false) ? View.VISIBLE : View.GONE);

        String tituloOpcaoFixa = getArguments().getString("tituloOpcaoFixa");
        String opcaoFixa = getArguments().getString("opcaoFixa");
        if (!TextUtils.isEmpty(tituloOpcaoFixa)) {
            view.findViewById(R.id.rl_opcao_fixa).setVisibility(View.VISIBLE);
            ((TextViewCustom) view.findViewById(R.id.tv_titulo_opcao_fixa)).setText(tituloOpcaoFixa);
            ((TextViewCustom) view.findViewById(R.id.tv_opcao_fixa)).setText(opcaoFixa);
            view.findViewById(R.id.tv_opcao_fixa).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCaller != null) {
                        // The dialog closes only after a caller has received the value; with no
                        // caller the tap is ignored and the sheet stays open.
                        mCaller.onClickOpFixa(((TextViewCustom) view).getText().toString());
                        dismiss();
                    }
                }
            });
        }

        mLlSearch = view.findViewById(R.id.ll_search);
        mTvResultado = view.findViewById(R.id.tv_resultado);
        mEdtSearch = view.findViewById(R.id.edt_search);
        mEdtSearch.setBackGroudColor(getResources().getColor(R.color.white));
        // Hooked to the inner EditText of the custom field so each keystroke re-filters the list.
        setAddTextChangedListener(mEdtSearch.getEditText());

        // With text present, this clears the filter and the field and keeps the bar open; with
        // empty text, it collapses the bar back to the icon. The bar becomes INVISIBLE rather than
        // GONE, so it keeps its measured width, which slideFromRightToLeft uses as its start
        // offset. INVISIBLE is also the state the icon's click tests for.
        mEdtSearch.getLayoutInput().setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mEdtSearch.getText())) {
                    mAdapter.getFilter().filter("");
                    mEdtSearch.setText("");
                } else {
                    mLlSearch.setVisibility(View.INVISIBLE);
                    mEdtSearch.setVisibility(View.GONE);
                    mTvResultado.setVisibility(View.GONE);
                    // mImgSearch is assigned further down this method; this works because the
                    // listener runs only on a tap, after onCreateView has returned.
                    mImgSearch.setVisibility(View.VISIBLE);
                }

                KeyboardHelper.hideKeyboardNew(getActivity(), mEdtSearch);
            }
        });

        mImgSearch = view.findViewById(R.id.img_search);
        mImgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar expands only from the collapsed state, so taps on the icon while the bar
                // is open do nothing.
                if (mLlSearch.getVisibility() == View.INVISIBLE) {
                    slideFromRightToLeft(mLlSearch);
                }
            }
        });

        mRvSearch = view.findViewById(R.id.rv_search);
        mRvSearch.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A null list becomes an empty one, so the adapter always gets a list.
        mAdapter = new SearchRecyclerViewAdapter(getActivity(), (mListSearch != null) ? mListSearch : new ArrayList<AbstracSearchEntity>(), this);
        mRvSearch.setAdapter(mAdapter);

        return view;
    }

    private void setAddTextChangedListener(EditText edtSearch) {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is filtered, not only the changed part.
                mAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Slides the view in from its own width to zero over 100 ms. The view, the search field and
     * result count that the collapse hid, and the icon change visibility only when the animation
     * ends, so repeated taps during the slide start it again.
     */
    private void slideFromRightToLeft(View view) {
        // The start X offset equals the bar's width: for example, a 600 px wide bar starts 600 px
        // right of its place and moves to 0. Fill-after holds it at that final position.
        final TranslateAnimation animate = new TranslateAnimation(view.getWidth(), 0, 0, 0);
        animate.setDuration(100);
        animate.setFillAfter(true);
        view.startAnimation(animate);

        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override

            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
                mEdtSearch.setVisibility(View.VISIBLE);
                mTvResultado.setVisibility(View.VISIBLE);
                mImgSearch.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onClick(AbstracSearchEntity searchEntity) {
        // The dialog dismisses only after the caller is told; without a caller the selection is
        // dropped and the sheet stays open.
        if (mCaller != null) {
            mCaller.onClick(searchEntity);
            dismiss();
        }
    }

    @Override
    public void setResultados(int numeroDeResultados) {
        if (mTvResultado != null) {
            // Exactly one result picks the singular string, so 1 gives "1 " plus resultado, while
            // 0 or 2 and up use resultados. The null check skips calls made while there is no
            // result view.
            mTvResultado.setTextCustom(numeroDeResultados + " " + getString((numeroDeResultados == 1) ? R.string.resultado : R.string.resultados));
        }
    }

    /**
     * Declared Serializable, although this dialog keeps the caller in a field rather than in its
     * arguments; onClickOpFixa receives the fixed row's displayed text.
     */
    public interface IDialogSearchCaller extends Serializable {
        public void onClick(AbstracSearchEntity searchEntity);
        public void onClickOpFixa(String value);
    }
}
