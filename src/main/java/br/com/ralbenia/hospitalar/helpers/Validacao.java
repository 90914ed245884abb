/*
 * Static helpers that validate and normalise Brazilian form input: CPF check digits, phone
 * numbers, CEP, birth dates, e-mail, file types guessed from a name, accent-insensitive search and
 * password character classes. Most validators first strip punctuation with
 * removeCaracteresEspeciais. They then check the length and test for digits only, using IsMatch
 * with a pattern built from the string's own length.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.text.TextUtils;
import android.util.Patterns;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validacao {

    /**
     * Each entry is a regex, so the dot, parentheses, pipe and backslash are escaped;
     * "123.456.789-09" becomes "12345678909". Null or empty input is returned as it is.
     */
    public static String removeCaracteresEspeciais(String s) {

        if (TextUtils.isEmpty(s)) {
            return s;
        }

        String[] caracEspeciais = new String[]{"\\.", ",", "-", ":", "\\(", "\\)", "™", "\\|", "\\\\", "∞", "\\/", " "};

        for (int i = 0; i < caracEspeciais.length; i++) {
            s = s.replaceAll(caracEspeciais[i], "");
        }

        return s;
    }

    public static boolean isCPF(String CPF) {

        CPF = removeCaracteresEspeciais(CPF);

        // Strings of a single repeated digit pass the checksum, so they are rejected explicitly,
        // along with any length other than 11.
        if (CPF.equals("00000000000") || CPF.equals("11111111111") || CPF.equals("22222222222")
                || CPF.equals("33333333333") || CPF.equals("44444444444") || CPF.equals("55555555555")
                || CPF.equals("66666666666") || CPF.equals("77777777777") || CPF.equals("88888888888")
                || CPF.equals("99999999999") || (CPF.length() != 11)) {
            return false;
        }

        char dig10;
        char dig11;
        int soma;
        int num;
        int peso;

        try {
            soma = 0;
            peso = 10;
            // First check digit: the first nine digits are weighted 10 down to 2, and subtracting
            // 48 turns an ASCII digit into its value.
            for (int i = 0; i < 9; i++) {
                num = CPF.charAt(i) - 48;
                soma += (num * peso);
                peso--;
            }

            int resto;
            int digito;

            // Remainder below 2 gives 0, otherwise 11 minus the remainder. For 111.444.777-35 the
            // sum is 27+72+63=162, 162%11=8, and 11-8=3.
            resto = soma % 11;
            if (resto < 2)
                digito = 0;
            else
                digito = 11 - resto;

            dig10 = (char) (digito + 48);

            soma = 0;
            peso = 11;

            // Second check digit: the ten digits, including the first check digit, are weighted 11
            // down to 2. In the example the sum is 30+84+84+6=204, 204%11=6, giving 5, so "35"
            // matches.
            for (int i = 0; i < 10; i++) {
                num = CPF.charAt(i) - 48;
                soma += (num * peso);
                peso--;
            }

            resto = soma % 11;
            if (resto < 2)
                digito = 0;
            else
                digito = 11 - resto;

            dig11 = (char) (digito + 48);

            return (dig10 == CPF.charAt(9)) && (dig11 == CPF.charAt(10));

        } catch (InputMismatchException erro) {
            return false;
        }
    }

    /**
     * Expects at least 11 characters and adds no validation: "12345678909" becomes
     * "123.456.789-09".
     */
    public static String imprimeCPF(String CPF) {

        return CPF.substring(0, 3) + "."
                + CPF.substring(3, 6) + "."
                + CPF.substring(6, 9) + "-"
                + CPF.substring(9, 11);
    }

    /**
     * matches() tests the whole string, and any runtime failure, such as a bad pattern, counts as
     * no match.
     */
    private static boolean IsMatch(String s, String pattern) {

        try {
            Pattern patt = Pattern.compile(pattern);
            Matcher matcher = patt.matcher(s);
            return matcher.matches();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean validaTelefone(String telefone) {

        telefone = removeCaracteresEspeciais(telefone);

        //chama a função IsMatch para validar apenas os números
        if (telefone.length() >= 2 && telefone.length() <= 9) {

            boolean isValid = IsMatch(telefone, "[0-9]{" + telefone.length() + "}");

            // Numbers without area code must start with 9.
            if (!telefone.substring(0, 1).equalsIgnoreCase("9")) {
                isValid = false;
            }

            if (isValid) {

                // The repeated-digit check skips the first two digits. Lengths 2 and 3 leave at
                // most one character here, so the loop never runs and the digits-only result
                // stands.
                String telefoneSA = telefone.substring(2, telefone.length());

                for (int i = 0; i < telefoneSA.length() - 1; i++) {

                    String atual, proximo;
                    atual = telefoneSA.substring(i, i + 1);
                    proximo = i != telefoneSA.length() - 1 ? telefoneSA.substring(i + 1, i + 2) : telefoneSA.substring(i + 1, i);

                    // The number stays valid only if some adjacent pair after the skipped prefix
                    // differs: "987654321" is accepted at 7≠6, while "999999999" ends false.
                    if (atual.equalsIgnoreCase(proximo)) {
                        isValid = false;
                    } else {
                        isValid = true;
                        // Setting i to the length ends the loop at the first differing pair.
                        i = telefoneSA.length(); //para tirar do loop
                    }
                }
            }
            return isValid;

        } else {

            return false;
        }
    }

    /**
     * Same repeated-digit rule for 10 or 11 digits with area code, with no leading-9 requirement.
     * "11999999999" fails because "999999999" never changes digit.
     */
    public static boolean validaTelefoneDDD(String telefone) {

        telefone = removeCaracteresEspeciais(telefone);

        //chama a função IsMatch para validar apenas os números
        if (telefone.length() >= 10 && telefone.length() <= 11) {

            boolean isValid = IsMatch(telefone, "[0-9]{" + telefone.length() + "}");

            if (isValid) {

                String telefoneSA = telefone.substring(2, telefone.length());

                for (int i = 0; i < telefoneSA.length() - 1; i++) {

                    String atual, proximo;
                    atual = telefoneSA.substring(i, i + 1);
                    proximo = i != telefoneSA.length() - 1 ? telefoneSA.substring(i + 1, i + 2) : telefoneSA.substring(i + 1, i);

                    if (atual.equalsIgnoreCase(proximo)) {
                        isValid = false;
                    } else {
                        isValid = true;
                        i = telefoneSA.length(); //para tirar do loop
                    }
                }
            }
            return isValid;

        } else {

            return false;
        }
    }

    public static boolean validaCep(String cep) {
        String rem = removeCaracteresEspeciais(cep);
        // After stripping, a CEP must be exactly 8 digits: "01310-100" becomes "01310100", which
        // is valid.
        if (rem.length() == 8) {
            return IsMatch(rem, "[0-9]{" + rem.length() + "}");
        } else {
            return false;
        }
    }

    public static boolean validaDataNascimento(String nasc) {

        if (!TextUtils.isEmpty(nasc)) {

            try {

                // The default DateFormat is cast to SimpleDateFormat and given the dd/MM/yyyy
                // pattern. It stays lenient, so "31/02/2000" rolls over to March 2 and is
                // accepted.
                SimpleDateFormat form = (SimpleDateFormat) SimpleDateFormat.getInstance();
                form.applyPattern("dd/MM/yyyy");

                Calendar dtnasc = Calendar.getInstance();
                dtnasc.setTime(form.parse(nasc));

                Calendar datahoje = Calendar.getInstance();
                datahoje.setTime(new Date());

                // Only dates strictly before now pass; unparseable text falls through to false.
                if (dtnasc.getTimeInMillis() < datahoje.getTimeInMillis()) {
                    return true;
                }

            } catch (ParseException ignored) {
            }
        }

        return false;
    }

    /**
     * This tests for a substring anywhere in the name, not just the extension. For example,
     * "PNGS.DOC" passes as an image.
     */
    public static boolean validaImagem(String file) {
        return file.toUpperCase().contains("JPEG")
                || file.toUpperCase().contains("JPG")
                || file.toUpperCase().contains("JPG2")
                || file.toUpperCase().contains("JP2")
                || file.toUpperCase().contains("GIF")
                || file.toUpperCase().contains("PNG")
                || file.toUpperCase().contains("BMP");
    }

    public static boolean validaPDF(String file) {
        if (file.toUpperCase().contains("PDF")) {
            return true;
        }
        return false;
    }

    public static boolean validaVideo(String file) {
        return file.toUpperCase().contains("3GP")
                || file.toUpperCase().contains("MKV")
                || file.toUpperCase().contains("MP4")
                || file.toUpperCase().endsWith(".TS")
                || file.toUpperCase().contains("WEBM");
    }

    public static boolean isValidaEmail(CharSequence target) {

        // Patterns.EMAIL_ADDRESS does the main check, and the rules below can only turn a match
        // into false.
        boolean isEmail = !(TextUtils.isEmpty(target)) && Patterns.EMAIL_ADDRESS.matcher(target).matches();

        if (isEmail) {
            //Não pode começar com ponto ou arroba
            if (target.subSequence(0, 1).toString().equalsIgnoreCase(".") || target.subSequence(0, 1).toString().equalsIgnoreCase("@")) {
                isEmail = false;
            }

            //Não pode terminar com ponto ou arroba
            if (target.toString().substring(target.length() - 1, target.length()).equalsIgnoreCase(".") || target.toString().substring(target.length() - 1, target.length()).equalsIgnoreCase("@")) {
                isEmail = false;
            }

            //Não pode possuir os caracteres * () no e-mail
            if (target.toString().contains("*") || target.toString().contains("(") || target.toString().contains(")")) {
                isEmail = false;
            }
        }

        return isEmail;
    }

    public static boolean contains(String input, String query) {
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(query)) {
            return false;
        }
        // NFD splits accented letters into a base letter plus combining marks, and dropping
        // non-ASCII removes the marks, so contains("Coração", "CORA") is true.
        input = Normalizer.normalize(input, Normalizer.Form.NFD);
        input = input.replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        query = Normalizer.normalize(query, Normalizer.Form.NFD);
        query = query.replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        return input.contains(query);
    }

    /**
     * Unlike removeCaracteresEspeciais, null or empty input yields "" rather than the input
     * itself.
     */
    public static String normalizeString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        value = Normalizer.normalize(value, Normalizer.Form.NFD);
        value = value.replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        return value;
    }

    public static boolean isNumeric(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // The pattern is sized to the value, so any string made only of ASCII digits, of any
        // length, passes.
        return IsMatch(value, "[0-9]{" + value.length() + "}");
    }

    public static boolean hasUppercase(String value) {
        if (value == null || value.isEmpty())
            return false;
        for (int i = 0; i < value.length(); i++) {
            // Character.isUpperCase is Unicode-aware, so "É" counts.
            if (Character.isUpperCase(value.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNumber(String value) {
        if (value == null || value.isEmpty())
            return false;
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasSpecialCharacter(String value) {
        if (value == null || value.isEmpty())
            return false;
        // Only @, *, $ and ! count as special, and find() accepts them anywhere in the value.
        Pattern pattern = Pattern.compile("[@*$!]");
        Matcher matcher = pattern.matcher(value);
        return matcher.find();
    }
}
