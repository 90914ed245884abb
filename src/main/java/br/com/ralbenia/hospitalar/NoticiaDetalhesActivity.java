/*
 * Finds the news id from the intent extras and asks Globals for the item, passing itself as the
 * IGetNoticiaDetalhes listener. The answer arrives in onGetNoticiaDetalhes, which fills the title,
 * date, banner and HTML body. With no id, no request is made and the views stay empty.
 */
package br.com.ralbenia.hospitalar;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import br.com.ralbenia.hospitalar.entity.LoginEntity;
import br.com.ralbenia.hospitalar.entity.NoticiaDetalheEntity;
import br.com.ralbenia.hospitalar.entity.NotificacoesEntity;
import br.com.ralbenia.hospitalar.helpers.ProgressAppCompatActivity;
import br.com.ralbenia.hospitalar.interfaces.IGetNoticiaDetalhes;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.squareup.picasso.Picasso;

/**
 * One news item: the id comes from the "noticia" extra (a dashboard card item, its SECAO_ID) or
 * from the "Navegacao" extra of a notification (its navId); the item is loaded with
 * Globals.getNoticaDetalhes and its text shown in a WebView.
 */
public class NoticiaDetalhesActivity extends ProgressAppCompatActivity implements IGetNoticiaDetalhes {

    private TextViewCustom mTvTitulo;
    private TextViewCustom mTvData;
    private ImageView mImgBanner;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticia_detalhes, getString(R.string.noticias), 0, getResources().getDimensionPixelSize(R.dimen.action_button_right));

        mTvTitulo = findViewById(R.id.tv_titulo);
        mTvData = findViewById(R.id.tv_data);
        mImgBanner = findViewById(R.id.img_banner);
        mWebView = findViewById(R.id.web_view);

        // An empty or null id skips the request.
        String idNoticia = getIdNoticia();
        if (!TextUtils.isEmpty(idNoticia)) {
            mGlobals.getNoticaDetalhes(this, idNoticia, this);
        }
    }

    /**
     * A card item in "noticia" is checked first, so it wins when both extras are present.
     */
    private String getIdNoticia() {
        LoginEntity.Item item = (LoginEntity.Item) getIntent().getSerializableExtra("noticia");
        if (item != null) {
            return item.getValor("SECAO_ID");
        }
        NotificacoesEntity.Navegacao navegacao = (NotificacoesEntity.Navegacao) getIntent().getSerializableExtra("Navegacao");
        if (navegacao != null) {
            // The numeric navId becomes its decimal text, for example 42 becomes "42".
            return String.valueOf(navegacao.navId);
        }
        return null;
    }

    @Override
    public void onGetNoticiaDetalhes(NoticiaDetalheEntity noticiaDetalheEntity) {
        // A missing answer or missing Data leaves the screen as it is.
        if (noticiaDetalheEntity == null || noticiaDetalheEntity.Data == null) {
            return;
        }
        LoginEntity.Noticias noticia = noticiaDetalheEntity.Data;

        mTvTitulo.setTextCustom(noticia.titulo);
        mTvData.setTextCustom(noticia.dtNoticia);
        // Only the first file is used as the banner, and only when its url is not empty.
        if (noticia.arquivos != null && !noticia.arquivos.isEmpty() && !TextUtils.isEmpty(noticia.arquivos.get(0).url)) {
            Picasso.get().load(noticia.arquivos.get(0).url).into(mImgBanner);
        }
        // The description is rendered as HTML text decoded as UTF-8, with no base URL.
        mWebView.loadDataWithBaseURL(null, noticia.descricao, "text/html", "UTF-8", null);
    }
}
