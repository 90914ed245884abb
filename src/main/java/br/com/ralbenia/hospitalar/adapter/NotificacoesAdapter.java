/*
 * Lists notifications, each row showing its alert date and text plus a status marker that is
 * visible only while the notification is unread. A tap on a row's clickable frame reports the
 * notification to the caller through onClick, and a long press reports it through onClickNaoLida.
 * The notification is found through the frame's tag, which onBindViewHolder sets each time a row
 * is bound. The caller passed to the constructor may be null, in which case taps are ignored.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.NotificacoesEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.List;

public class NotificacoesAdapter extends RecyclerView.Adapter<NotificacoesAdapter.ViewHolder> {
    public interface IProfissionaisCaller {
        void onClick(NotificacoesEntity.Data.Notificacao result);
        void onClickNaoLida(NotificacoesEntity.Data.Notificacao result);
    }

    /**
     * Backing list, kept as the same object given to the constructor; setData changes its contents
     * rather than replacing it.
     */
    private List<NotificacoesEntity.Data.Notificacao> mData;
    private LayoutInflater mInflater;
    private IProfissionaisCaller mCaller;
    private Context mContext;

    public NotificacoesAdapter(Context context, List<NotificacoesEntity.Data.Notificacao> data, IProfissionaisCaller caller) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mCaller = caller;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_notificacoes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificacoesEntity.Data.Notificacao result = mData.get(position);
        // The click handlers read the notification from this tag, so it must be reset on every
        // bind or a recycled frame would report the previous row's notification.
        holder.flClique.setTag(result);
        holder.tvData.setTag(result);
        holder.tvData.setTextCustom(result.dtAlerta);
        holder.tvAlerta.setTextCustom(result.alerta);

        // GONE rather than INVISIBLE, so a read notification's marker takes no space in the row.
        holder.vwStatus.setVisibility(result.lido ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        FrameLayout flClique;
        TextViewCustom tvData;
        TextViewCustom tvAlerta;
        View vwStatus;

        ViewHolder(View itemView) {
            super(itemView);
            vwStatus = itemView.findViewById(R.id.vw_status);
            tvData = itemView.findViewById(R.id.tv_data);
            tvAlerta = itemView.findViewById(R.id.tv_alerta);
            flClique = itemView.findViewById(R.id.fl_clique);
            // Listeners are attached once per holder; they work for every later row because they
            // look up the current item through the view's tag.
            flClique.setOnClickListener(this);
            flClique.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mCaller != null) {
                NotificacoesEntity.Data.Notificacao result = (NotificacoesEntity.Data.Notificacao)v.getTag();
                if(result != null) {
                    mCaller.onClick(result);
                }
            }
        }

        /**
         * Returning true consumes the long press, so the ordinary click handler does not also run
         * for the same gesture.
         */
        @Override
        public boolean onLongClick(View v) {
            if(mCaller != null) {
                NotificacoesEntity.Data.Notificacao result = (NotificacoesEntity.Data.Notificacao)v.getTag();
                if(result != null) {
                    mCaller.onClickNaoLida(result);
                }
            }

            return true;
        }
    }

    /**
     * A null argument is ignored. Otherwise the held list is cleared and refilled, and the whole
     * list is redrawn.
     */
    public void setData(List<NotificacoesEntity.Data.Notificacao> data) {
        if(data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
}
