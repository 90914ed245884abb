/*
 * Shows exam results as a paged list and asks for more results when the last row is drawn. setData
 * stores the current page information and either replaces the rows or appends to them.
 * onBindViewHolder fills each row with the title, unit, date and status, a status dot colored from
 * the result, and a report button when there is button text. On the last row it checks the page's
 * hasNextPage flag and, if set, shows a progress bar and calls carregaMaisDados. A tap on a row
 * hands the result to the caller.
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
import br.com.ralbenia.hospitalar.entity.ExameEntity;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import java.util.List;

public class ResultadoExamesAdapter extends RecyclerView.Adapter<ResultadoExamesAdapter.ViewHolder> {

    public interface IResultadoExamesCaller {
        void onClick(ExameEntity.Exame result);
        void carregaMaisDados();
    }

    private List<ExameEntity.Exame> mData;
    /**
     * Page information from the latest setData; onBindViewHolder reads it on the last row, so
     * setData has to run before the list is drawn.
     */
    private ExameEntity.Page mPage;
    private LayoutInflater mInflater;
    private IResultadoExamesCaller mCaller;
    private Context mContext;

    public ResultadoExamesAdapter(Context context, List<ExameEntity.Exame> data, IResultadoExamesCaller caller) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mCaller = caller;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_list_resultado_exames, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExameEntity.Exame result = mData.get(position);
        holder.tvNome.setTag(result);
        holder.tvNome.setTextCustom(result.titulo);
        holder.tvEspecialidade.setTextCustom(result.descricaoUnidade);
        holder.tvData.setTextCustom(result.data);
        holder.tvStatus.setTextCustom(result.status);

        // The report button is shown only when the result has button text; any other case hides
        // it, so a recycled row never keeps an old label.
        if(result.btnLaudo != null && result.btnLaudo.length() > 0) {
            holder.btnLaudo.setText(result.btnLaudo);
            holder.btnLaudo.setVisibility(View.VISIBLE);
        } else {
            holder.btnLaudo.setVisibility(View.GONE);
        }

        // corStatus is handed to Color.parseColor, which accepts strings such as "#RRGGBB" and
        // throws on text it cannot parse. An empty or null value falls back to black.
        if(!TextUtils.isEmpty(result.corStatus)) {
            setColorStatus(holder.vwStatus, Color.parseColor(result.corStatus), R.drawable.shape_circle_red);
        } else {
            setColorStatus(holder.vwStatus, Color.parseColor("#000000"), R.drawable.shape_circle_red);
        }

        // Only the row at the end of the list can trigger loading. Example: with 20 results,
        // binding position 19 gives 19 + 1 == 20, so if hasNextPage is true the spinner appears
        // and the caller is asked for the next page.
        if (position + 1 == getItemCount()) {
            if(mPage.hasNextPage) {
                holder.progressBar.setVisibility(View.VISIBLE);
                if(mCaller != null) {
                    mCaller.carregaMaisDados();
                }
            } else {
                holder.progressBar.setVisibility(View.GONE);
            }
        } else {
            // Rows other than the last always hide the spinner, since a recycled holder may have
            // been the last row before.
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the shape drawable, sets its fill color and uses it as the view's background.
     */
    private void setColorStatus(View vwStatus, int backgroundColor, int layoutShape) {
        GradientDrawable bgShape = (GradientDrawable)mContext.getResources().getDrawable(layoutShape);
        // Drawables loaded from the same resource share state, so mutate is needed before setColor
        // or the color would spread to every status dot.
        bgShape.mutate();
        bgShape.setColor(backgroundColor);
        vwStatus.setBackground(bgShape);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout rlConsulta;
        TextViewCustom tvNome;
        TextViewCustom tvData;
        TextViewCustom tvEspecialidade;
        View vwStatus;
        TextViewCustom tvStatus;
        ProgressBar progressBar;
        ButtonCustom btnLaudo;

        ViewHolder(View itemView) {
            super(itemView);
            rlConsulta = itemView.findViewById(R.id.rl_consulta);
            tvNome = itemView.findViewById(R.id.tv_nome);
            tvData = itemView.findViewById(R.id.tv_data);
            tvEspecialidade = itemView.findViewById(R.id.tv_especialidade);
            vwStatus = itemView.findViewById(R.id.view_status);
            tvStatus = itemView.findViewById(R.id.tv_status);
            progressBar = itemView.findViewById(R.id.progress_bar);
            btnLaudo = itemView.findViewById(R.id.btn_laudo);
            // The listener is on the whole row; onClick finds the result again through the tv_nome
            // tag set while binding.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mCaller != null) {
                TextViewCustom tvNome = v.findViewById(R.id.tv_nome);
                if(tvNome != null) {
                    ExameEntity.Exame result =  (ExameEntity.Exame)tvNome.getTag();
                    if(result != null) {
                        mCaller.onClick(result);
                    }
                }
            }
        }
    }

    /**
     * Null data is ignored, and in that case the page is not stored either. With carregarMais
     * false the list is replaced; with true the new results are appended after the existing ones,
     * which is how a page requested by carregaMaisDados joins the list.
     */
    public void setData(List<ExameEntity.Exame> data, ExameEntity.Page page, boolean carregarMais) {
        if(data != null) {
            mPage = page;
            if(!carregarMais) {
                mData.clear();
            }
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list itself, so changes made through it show up in the adapter.
     */
    public List<ExameEntity.Exame> getData() {
        return mData;
    }

    public ExameEntity.Page getPage() {
        return mPage;
    }
}
