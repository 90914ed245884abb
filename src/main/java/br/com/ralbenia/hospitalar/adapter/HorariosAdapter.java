/*
 * Lists appointment time slots and, after a tap, leaves exactly the tapped slot selected, drawing
 * it with a different card background. Taps land on an overlay frame whose tag holds the slot. The
 * click clears every slot's flag, sets the tapped one, tells IHorariosCaller and redraws.
 * setHorarioSelecionado restores a selection from outside by matching ids, and setData refills the
 * list given to the constructor in place.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.AgendametoDataEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.List;

public class HorariosAdapter extends RecyclerView.Adapter<HorariosAdapter.ViewHolder> {

    private List<AgendametoDataEntity.ResponseHorarios.Data.Horarios> mData;
    private LayoutInflater mInflater;
    private IHorariosCaller mCaller;
    private Context mContext;

    // data is passed into the constructor
    public HorariosAdapter(Context context,
                           List<AgendametoDataEntity.ResponseHorarios.Data.Horarios> data,
                           IHorariosCaller caller) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mCaller = caller;
        this.mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_horario, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AgendametoDataEntity.ResponseHorarios.Data.Horarios data = mData.get(position);

        //armazena dentro do objeto :|
        holder.fl_clique.setTag(data);
        // The title's tag is also set, but the click handler reads only the frame's tag.
        holder.tvTitulo.setTag(data);

        holder.tvTitulo.setTextCustom(data.titulo);
        holder.tvDescricao.setTextCustom(data.descricao);
        // The background is set in both branches, so a recycled row never keeps another slot's
        // highlight.
        if (data.selecionado) {
            holder.llHorarios.setBackgroundResource(R.drawable.shape_card_selected);
        } else {
            holder.llHorarios.setBackgroundResource(R.drawable.shape_card_normal);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout llHorarios;
        TextViewCustom tvTitulo;
        TextViewCustom tvDescricao;
        FrameLayout fl_clique;

        ViewHolder(View itemView) {
            super(itemView);
            llHorarios = itemView.findViewById(R.id.ll_horario);
            tvTitulo = itemView.findViewById(R.id.tv_titulo);
            tvDescricao = itemView.findViewById(R.id.tv_descricao);
            fl_clique = itemView.findViewById(R.id.fl_clique);
            // Only this frame is registered for clicks, so a tap on any part of the row it does
            // not cover is ignored.
            fl_clique.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.fl_clique && mCaller != null) {

                //Define todos os itens como não selecionados
                for (AgendametoDataEntity.ResponseHorarios.Data.Horarios horarios : mData) {
                    // Flags are cleared before the tag is checked, so a null tag leaves no slot
                    // selected and the screen is not redrawn.
                    horarios.selecionado = false;
                }

                AgendametoDataEntity.ResponseHorarios.Data.Horarios horario = (AgendametoDataEntity.ResponseHorarios.Data.Horarios) view.getTag();
                if (horario != null) {
                    horario.selecionado = true;
                    // The caller runs before the redraw and already sees the new flag.
                    mCaller.onClick(horario);
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void setData(List<AgendametoDataEntity.ResponseHorarios.Data.Horarios> dataList) {
        if (dataList != null) {
            this.mData.clear();
            this.mData.addAll(dataList);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Matches ids ignoring case: with list ids "A" and "b" and an argument id "B", the second slot
     * is selected and true is returned. With no match every slot ends up deselected and false is
     * returned. A null argument changes nothing and returns false. Each list entry's id must be
     * non-null, since equalsIgnoreCase is called on it.
     */
    public boolean setHorarioSelecionado(AgendametoDataEntity.ResponseHorarios.Data.Horarios horario) {
        if (horario != null) {
            boolean achouHorario = false;
            for (AgendametoDataEntity.ResponseHorarios.Data.Horarios horarioDaLista : mData) {
                if (horarioDaLista.id.equalsIgnoreCase(horario.id)) {
                    achouHorario = true;
                    horarioDaLista.selecionado = true;
                } else {
                    horarioDaLista.selecionado = false;
                }
            }
            notifyDataSetChanged();
            return achouHorario;
        }
        return false;
    }

    public interface IHorariosCaller {
        void onClick(AgendametoDataEntity.ResponseHorarios.Data.Horarios horarios);
    }
}
