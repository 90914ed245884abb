package br.com.ralbenia.hospitalar.layout;

/**
 * Step of a form wizard: besides loading, it can save its data or say it may be skipped.
 */
public abstract class CustomFragment extends LoadFragment {

    /**
     * Both are abstract, so every wizard step must decide on skipping and saving.
     */
    public abstract boolean pularTela();

    public abstract boolean salvarDados(boolean showMessage);
}
