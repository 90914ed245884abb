/*
 * Lists options for generating a validation code and lets at most one option be selected at a
 * time. Each bind inflates a fresh option view into the row's container and fills it with the
 * option's title, description and radio button state. A tap on the radio button or on the whole
 * option goes through setSelecionado, which updates the selecionado flags in the shared list and
 * redraws every row. After that the caller, if there is one, is told which option was tapped.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.OpcoesGerarCodigoEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.List;

public class OpcoesCodigoValidacaoAdapter extends RecyclerView.Adapter<OpcoesCodigoValidacaoAdapter.ViewHolder>  {

    public interface IOpcoesCodigoValidacaoCaller {
        void onClick(OpcoesGerarCodigoEntity.Opcoes result);
    }

    private List<OpcoesGerarCodigoEntity.Opcoes> mData;
    private LayoutInflater mInflater;
    private IOpcoesCodigoValidacaoCaller mCaller;
    private Context mContext;

    public OpcoesCodigoValidacaoAdapter(Context context, List<OpcoesGerarCodigoEntity.Opcoes> data, IOpcoesCodigoValidacaoCaller caller) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        mCaller = caller;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_opcoes_codigo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OpcoesGerarCodigoEntity.Opcoes result = mData.get(position);
        setLayoutOpcoes(holder.ll_opcoes, result);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_opcoes;

        ViewHolder(View itemView) {
            super(itemView);
            ll_opcoes = itemView.findViewById(R.id.ll_opcoes);
            // Empties whatever the row layout holds inside the container, so the container only
            // ever carries the option view that setLayoutOpcoes adds.
            ll_opcoes.removeAllViews();
        }
    }

    public void setData(List<OpcoesGerarCodigoEntity.Opcoes> data) {
        if(data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the option at the given adapter position straight from the backing list, with its
     * current selecionado flag.
     */
    public OpcoesGerarCodigoEntity.Opcoes getItem(int position) {
        return mData.get(position);
    }

    private void setLayoutOpcoes(LinearLayout ll_opcoes, OpcoesGerarCodigoEntity.Opcoes result) {
        // A recycled holder still holds the previous row's option view, so the container is
        // cleared before the new one is added.
        ll_opcoes.removeAllViews();

        final View view = mInflater.inflate(R.layout.layout_list_opcoes_codigo, null, false);
        ConstraintLayout clOpcoes = (ConstraintLayout) view;
        TextViewCustom tvTitulo = view.findViewById(R.id.tv_titulo);
        TextViewCustom tvDescricao = view.findViewById(R.id.tv_descricao);
        RadioButton rbSelecionado = view.findViewById(R.id.rb_selecionado);
        tvTitulo.setTextCustom(result.titulo);
        tvDescricao.setTextCustom(result.descricao);
        // The checked state is set before the change listener is attached, so filling in the view
        // while binding does not trigger a selection or a callback.
        rbSelecionado.setChecked(result.selecionado);
        rbSelecionado.setTag(result);
        rbSelecionado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The option is taken from the button's tag rather than from the enclosing
                // parameter, keeping both click paths on the same lookup.
                OpcoesGerarCodigoEntity.Opcoes result = (OpcoesGerarCodigoEntity.Opcoes)buttonView.getTag();

                if(result != null) {
                    setSelecionado(result);

                    if(mCaller != null) {
                        mCaller.onClick(result);
                    }
                }
            }
        });

        clOpcoes.setTag(result);
        clOpcoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpcoesGerarCodigoEntity.Opcoes result = (OpcoesGerarCodigoEntity.Opcoes)v.getTag();

                if(result != null) {
                    // Tapping anywhere on the option behaves the same as toggling its radio
                    // button.
                    setSelecionado(result);

                    if(mCaller != null) {
                        mCaller.onClick(result);
                    }
                }
            }
        });

        ll_opcoes.addView(view);
    }

    /**
     * Toggles the tapped option and clears the rest. The new value is computed before the loop
     * clears every flag. Example: with options A (selected) and B, tapping B makes B true and A
     * false; tapping A again makes A false, so no option stays selected.
     */
    private void setSelecionado(OpcoesGerarCodigoEntity.Opcoes result) {
        if(result != null) {
            boolean selecionado = !result.selecionado;

            for(OpcoesGerarCodigoEntity.Opcoes item : mData) {
                item.selecionado = false;
            }

            result.selecionado = selecionado;
            // Rebinding rebuilds every option view, so the radio buttons show the new flags.
            notifyDataSetChanged();
        }
    }
}
