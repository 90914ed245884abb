package br.com.ralbenia.hospitalar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "br.com.medimagem.medimagemapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "producao";
  public static final int VERSION_CODE = 20012;
  public static final String VERSION_NAME = "3.3.0";
  public static final boolean HOMOLOGACAO = Boolean.parseBoolean("false");
  public static final int HOMOLOGACAO_VERSAO = 1;
  public static final String SERVER_URL = "https://app.clinica.example/apps/";
  public static final int COOP_ID = 6;
}
