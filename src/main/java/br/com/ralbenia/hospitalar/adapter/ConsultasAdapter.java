/*
 * Binds a paged list of consultations to rows that show the professional's name and specialty, the
 * date, the time and a status text beside a colored dot. The list passed to the constructor is
 * shared with the caller and is changed in place by setData, which also stores the page info.
 * onBindViewHolder reads that page info when the last row binds, so setData must have supplied a
 * non-null page before rows are shown. When more pages exist, it shows a progress bar and asks the
 * caller to load more, and the new rows are expected back through setData with append set. Row
 * taps recover the entry from the name view's tag and pass it to the caller.
 */
package br.com.ralbenia.hospitalar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.entity.ConsultaEntity;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.List;

public class ConsultasAdapter extends RecyclerView.Adapter<ConsultasAdapter.ViewHolder> {
	private List<ConsultaEntity.Consulta> mData;
	private LayoutInflater mInflater;
	private IProfissionaisCaller mCaller;
	private ConsultaEntity.Page mPage;
	private Context mContext;

	public ConsultasAdapter(Context context, List<ConsultaEntity.Consulta> data, IProfissionaisCaller caller) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.mCaller = caller;
		this.mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.layout_list_consulta, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		ConsultaEntity.Consulta item = mData.get(position);

		// The entry is kept as the name view's tag so ViewHolder.onClick can recover it from the
		// tapped row without looking up a position.
		holder.tvNome.setTag(item);
		holder.tvNome.setTextCustom(item.profissional.nome);
        holder.tvEspecialidade.setTextCustom(item.profissional.especialidadeNome);
        holder.tvData.setTextCustom(item.data);
        holder.tvHora.setTextCustom(item.horario);
        holder.tvStatus.setTextCustom(item.status);

		// Color.parseColor needs a color string such as "#RRGGBB" and throws
		// IllegalArgumentException on text it cannot parse. A null or empty corStatus falls back
		// to black.
		if (!TextUtils.isEmpty(item.corStatus)) {
            setColorStatus(holder.vwStatus,
					Color.parseColor(item.corStatus),
					R.drawable.shape_circle_red);
        } else {
	        setColorStatus(holder.vwStatus,
			        Color.parseColor("#000000"),
			        R.drawable.shape_circle_red);
        }

        // Validação da quantidade de páginas
		 if ((position + 1 == getItemCount()) && mPage.hasNextPage) {
            // Only the last row can do this. For example, with 20 rows it happens when position 19
            // binds, and it happens again each time that row is rebound while hasNextPage stays
            // true.
            holder.progressBar.setVisibility(View.VISIBLE);
			if (mCaller != null) mCaller.carregaMaisDados();
        } else
            holder.progressBar.setVisibility(View.GONE);
	}

	/**
	 * mutate() gives this drawable its own state, so tinting one row's dot does not recolor every
	 * other view that uses the same drawable resource. The resource must be a shape drawable, or
	 * the GradientDrawable cast fails.
	 */
	private void setColorStatus(View view, int color, int vectorID){
		GradientDrawable gradientDrawable = (GradientDrawable)mContext.getResources().getDrawable(vectorID);
		gradientDrawable.mutate();
		gradientDrawable.setColor(color);
        view.setBackground(gradientDrawable);
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public List<ConsultaEntity.Consulta> getData() {
		return mData;
	}

	/**
	 * When data is null, nothing changes, including the stored page. With append false, the
	 * current rows are replaced; with append true, the new rows are added after them. Either way
	 * the caller's list object changes as well.
	 */
	public void setData(List<ConsultaEntity.Consulta> data,
                        ConsultaEntity.Page page,
                        boolean append) {
		if (data != null) {
			mPage = page;
			if (!append) mData.clear();
			mData.addAll(data);
			notifyDataSetChanged();
		}
	}

	public ConsultaEntity.Page getPage() {
		return mPage;
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout rlConsulta;
        TextViewCustom tvNome;
        TextViewCustom tvData;
        TextViewCustom tvEspecialidade;
        View vwStatus;
        TextViewCustom tvStatus;
        TextViewCustom tvHora;
        ProgressBar progressBar;

		ViewHolder(View itemView) {
			super(itemView);
            rlConsulta = itemView.findViewById(R.id.rl_consulta);
            tvNome = itemView.findViewById(R.id.tv_nome);
            tvData = itemView.findViewById(R.id.tv_data);
            tvEspecialidade = itemView.findViewById(R.id.tv_especialidade);
            vwStatus = itemView.findViewById(R.id.view_status);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvHora = itemView.findViewById(R.id.tv_hora);
            progressBar = itemView.findViewById(R.id.progress_bar);
			itemView.setOnClickListener(this);
		}

		/**
		 * The tapped view is the row itself. The entry comes from the tag that onBindViewHolder
		 * set on its name view, so a row that was never bound sends nothing.
		 */
		@Override
		public void onClick(View view) {
			if (mCaller != null) {
				TextViewCustom tvNome = view.findViewById(R.id.tv_nome);
				if (tvNome != null) {
					ConsultaEntity.Consulta item = (ConsultaEntity.Consulta)tvNome.getTag();
					if (item != null)
						mCaller.onClick(item);
				}
			}
		}
	}

	/**
	 * Callbacks for a tapped consultation and for requests to fetch the next page when the last
	 * row is bound.
	 */
	public interface IProfissionaisCaller {

		void onClick(ConsultaEntity.Consulta item);
		void carregaMaisDados();
	}
}
