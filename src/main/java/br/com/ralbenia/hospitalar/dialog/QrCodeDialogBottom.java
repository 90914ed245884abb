/*
 * Shows a bottom sheet with a QR code image drawn from a string argument. newInstance stores the
 * string in the arguments. onCreateView reads it back, binds the image view and renders it through
 * FileHelper.getBitmap at 500 by 500. An empty string or a null bitmap leaves the image view
 * unchanged.
 */
package br.com.ralbenia.hospitalar.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.helpers.FileHelper;
import br.com.ralbenia.hospitalar.helpers.Globals;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class QrCodeDialogBottom extends BottomSheetDialogFragment {

    private ImageView mImageQRCode;
    private Globals mGlobals;

    public static QrCodeDialogBottom newInstance(String qrCode) {
        Bundle arg = new Bundle();
        // Stored as Serializable but read back with getString, which works because the stored
        // value is a String.
        arg.putSerializable("qrCode", qrCode);

        QrCodeDialogBottom fragment = new QrCodeDialogBottom();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_qr_code, container, false);

        mGlobals = ((Globals) getActivity().getApplicationContext());
        String qrCode = getArguments().getString("qrCode");

        mImageQRCode = root.findViewById(R.id.img_qr_code);

        createQRCodeImage(qrCode);

        return root;
    }

    /**
     * Needs mImageQRCode to be bound first, so it only works once onCreateView has run.
     */
    public void createQRCodeImage(String qrCode) {
        if (!TextUtils.isEmpty(qrCode)){
            Bitmap imgQrCode = FileHelper.getBitmap(qrCode, 5, 500, 500);

            if (imgQrCode != null) {
                mImageQRCode.setImageBitmap(imgQrCode);
            }
        }
    }

}
