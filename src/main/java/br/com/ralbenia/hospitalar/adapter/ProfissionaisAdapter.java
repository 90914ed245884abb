/*
 * Lists health professionals with name and specialty and highlights the selected one with a
 * different card background. Selection is held in each entity's selecionado flag inside the shared
 * list. A tap marks only the tapped professional and notifies the caller, and
 * setProficionalSelecionado lets outside code pick a professional by id. Both paths then redraw
 * the list so the backgrounds follow the flags.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.ProfissionalEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.List;

public class ProfissionaisAdapter extends RecyclerView.Adapter<ProfissionaisAdapter.ViewHolder> {

    public interface IProfissionaisCaller {
        void onClick(ProfissionalEntity result);
    }

    private List<ProfissionalEntity> mData;
    private LayoutInflater mInflater;
    private IProfissionaisCaller mCaller;
    private Context mContext;

    public ProfissionaisAdapter(Context context, List<ProfissionalEntity> data, IProfissionaisCaller caller) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mCaller = caller;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_profissional, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProfissionalEntity profissional = mData.get(position);
        // The click handler reads the professional from this frame tag, so it is reset on every
        // bind to match the recycled row.
        holder.fl_clique.setTag(profissional);
        holder.tvNome.setTag(profissional);
        holder.tvNome.setTextCustom(profissional.nome);
        holder.tvEspecialidade.setTextCustom(profissional.especialidadeNome);

        // Both branches set a background, because a recycled row may still show the previous row's
        // highlight.
        if(profissional.selecionado) {
            holder.rlProfissional.setBackgroundResource(R.drawable.shape_card_selected);
        } else {
            holder.rlProfissional.setBackgroundResource(R.drawable.shape_card_normal);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout fl_clique;
        RelativeLayout rlProfissional;
        TextViewCustom tvNome;
        TextViewCustom tvEspecialidade;
        ImageView imgIcone;

        ViewHolder(View itemView) {
            super(itemView);
            rlProfissional = itemView.findViewById(R.id.ll_profissional);
            tvNome = itemView.findViewById(R.id.tv_nome);
            tvEspecialidade = itemView.findViewById(R.id.tv_especialidade);
            fl_clique = itemView.findViewById(R.id.fl_clique);
            fl_clique.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Selection only changes when a caller was given; without one, taps leave every flag
            // as it is.
            if(mCaller != null) {
                //Permite selecionar apenas um profissional
                for (ProfissionalEntity p : mData) {
                    p.selecionado = false;
                }

                ProfissionalEntity profissional = (ProfissionalEntity)v.getTag();
                if(profissional != null) {
                    profissional.selecionado = true;
                    mCaller.onClick(profissional);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A null argument is ignored. Otherwise the held list is cleared, refilled and redrawn, and
     * the selecionado flags arrive as they are in the new entities.
     */
    public void setData(List<ProfissionalEntity> data) {
        if(data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Marks every entry whose id matches the given one, ignoring case, and unmarks all others. It
     * returns whether any entry matched. Example: ids "a1", "B2" and argument id "b2" leaves only
     * the second entry selected and returns true. A null argument returns false without touching
     * flags or redrawing.
     */
    public boolean setProficionalSelecionado(ProfissionalEntity profissional) {
        boolean selecionado = false;

        if(profissional != null && mData != null) {

            for(ProfissionalEntity p : mData) {

                if(profissional.id.equalsIgnoreCase(p.id)) {
                    selecionado = true;
                    p.selecionado = true;
                } else {
                    p.selecionado = false;
                }
            }

            this.notifyDataSetChanged();
            return selecionado;
        }

        return selecionado;
    }
}
