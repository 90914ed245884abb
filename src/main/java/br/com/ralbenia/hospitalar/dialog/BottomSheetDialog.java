/*
 * Presents a Material bottom sheet with a title, a subtitle and up to three buttons, all built
 * from arguments that newInstance sets. onCreate applies the sheet theme, and onCreateView reads
 * each value back from the arguments, fills the views and wires the buttons. The positive and
 * negative buttons report to the caller with the stored tag and object, while cancel only closes
 * the sheet. A button whose text is empty is hidden.
 */
package br.com.ralbenia.hospitalar.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;

/**
 * The texts, tag and data object travel through the arguments bundle so the fragment can be
 * recreated; the data object must be Serializable, or newInstance throws ClassCastException. The
 * caller is kept in a field, not in the bundle, so a recreated sheet has none and its buttons only
 * close it.
 */
public class BottomSheetDialog extends BottomSheetDialogFragment {
    private Globals mGlobals;
    private int mTag;
    private Object mObject;
    private IBottomSheetDialogCaller mCaller;

    /**
     * The Bundle keys tag, data, titulo, subTitulo, positive, negative and cancel must match the
     * ones onCreateView reads.
     */
    public static BottomSheetDialog newInstance(String titulo, String sub_titulo, String btn_positive, String btn_negative, String btn_cancel, int tag, Object object, IBottomSheetDialogCaller caller) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        // A null object is allowed, since the cast passes null through and putSerializable accepts
        // it.
        bundle.putSerializable("data", (Serializable) object);
        bottomSheetDialog.mCaller = caller;
        bundle.putString("titulo", titulo);
        bundle.putString("subTitulo", sub_titulo);
        bundle.putString("positive", btn_positive);
        bundle.putString("negative", btn_negative);
        bundle.putString("cancel", btn_cancel);
        bottomSheetDialog.setArguments(bundle);
        return (bottomSheetDialog);
    }

    public interface IBottomSheetDialogCaller extends Serializable {
        void onClickPositive(int tag, Object object);
        void onClickNegative(int tag, Object object);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // pass the theme to bottom sheet's style
        super.onCreate(savedInstanceState);
        // setStyle only affects the dialog if it is called before onCreateDialog builds it, which
        // is why it runs in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sheet_bottom, container, false);
        // getActivity needs the fragment to be attached, which holds while onCreateView runs. The
        // cast assumes the application object is a Globals.
        mGlobals = (Globals) getActivity().getApplicationContext();

        mTag = getArguments().getInt("tag");
        mObject = getArguments().getSerializable("data");

        String titulo = getArguments().getString("titulo");
        // Unlike the buttons, an empty title or subtitle is not hidden; its view keeps whatever
        // text the layout gives it.
        if(!TextUtils.isEmpty(titulo)) {
            ((TextViewCustom) view.findViewById(R.id.tv_titulo)).setTextCustom(titulo);
        }

        String subTitulo = getArguments().getString("subTitulo");
        if(!TextUtils.isEmpty(subTitulo)) {
            ((TextViewCustom) view.findViewById(R.id.tv_sub_titulo)).setTextCustom(subTitulo);
        }

        String textoPositive = getArguments().getString("positive");
        ButtonCustom btnPositive = view.findViewById(R.id.tv_positive);
        // Without text, the button is hidden and gets no listener.
        if(!TextUtils.isEmpty(textoPositive)) {
            btnPositive.setText(textoPositive);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss.
                    if (mCaller != null) {
                        mCaller.onClickPositive(mTag, mObject);
                    }
                    BottomSheetDialog.this.dismiss();
                }
            });
        } else {
            btnPositive.setVisibility(View.GONE);
        }

        String textoNegative = getArguments().getString("negative");
        ButtonCustom btnNegative = view.findViewById(R.id.tv_negative);
        if(!TextUtils.isEmpty(textoNegative)) {
            btnNegative.setText(textoNegative);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same order as the positive button: the caller first, then dismiss. Without a
                    // caller, the tap just closes the sheet.
                    if (mCaller != null) {
                        mCaller.onClickNegative(mTag, mObject);
                    }
                    BottomSheetDialog.this.dismiss();
                }
            });
        } else {
            btnNegative.setVisibility(View.GONE);
        }

        String textoCancel = getArguments().getString("cancel");
        ButtonCustom btnCancel = view.findViewById(R.id.tv_cancel);
        if(!TextUtils.isEmpty(textoCancel)) {
            btnCancel.setText(textoCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel closes the sheet without notifying the caller.
                    BottomSheetDialog.this.dismiss();
                }
            });
        } else {
            btnCancel.setVisibility(View.GONE);
        }
        return (view);
    }
}
