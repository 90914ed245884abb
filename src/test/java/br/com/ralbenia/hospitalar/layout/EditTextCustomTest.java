/*
 * Robolectric tests build the custom input views in code from attribute sets shaped like a
 * layout's XML. They check what each attribute does to the inner EditText: its input type, text
 * size and gravity, and the show/hide toggle of a password field.
 */
package br.com.ralbenia.hospitalar.layout;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.ralbenia.hospitalar.R;

/** The XML attributes of the two input families, as a layout gives them. */
@RunWith(RobolectricTestRunner.class)
public class EditTextCustomTest {

    /**
     * The views are built under AppTheme rather than under the bare application context.
     */
    private final ContextThemeWrapper mContexto = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void aNumericPasswordFieldShowsAndHidesItsTextAndTakesDecimalSizes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputTypeCustom, "6")
                .addAttribute(R.attr.label, "PIN")
                .addAttribute(R.attr.labelTextSize, "14.5")
                .addAttribute(R.attr.textSizeCustom, "16.5")
                .build();
        CPFEditTextCustom campo = new CPFEditTextCustom(mContexto, attrs);
        // The expected size is 16.5 sp converted to pixels through the display metrics, so the
        // decimal attribute must be read as sp; 0.01 allows for float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.5f, mContexto.getResources().getDisplayMetrics()),
                campo.getEditText().getTextSize(), 0.01f);

        // The first tap on tv_senha turns the field into plain text with no password variation;
        // the second tap brings the password variation back.
        campo.findViewById(R.id.tv_senha).performClick();
        // Masking keeps only the class bits, so flags set alongside them do not affect the check.
        assertEquals(InputType.TYPE_CLASS_TEXT, campo.getEditText().getInputType() & InputType.TYPE_MASK_CLASS);
        assertEquals(0, campo.getEditText().getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD);

        campo.findViewById(R.id.tv_senha).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, campo.getEditText().getInputType() & InputType.TYPE_MASK_VARIATION);
    }

    @Test
    public void noSuggestionFieldsStayTextFieldsAndGravityCentresTheText() {
        AbsEditTextCustomNew campoNovo = new CPFEditTextCustom(mContexto, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputTypeCustom, "2").build());
        // inputTypeCustom 2 gives text with no suggestions in both families; the whole value is
        // compared, so no other flag may be set.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, campoNovo.getEditText().getInputType());

        EditTextCustom campo = new EditTextCustom(mContexto, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputTypeCustom, "2")
                .addAttribute(R.attr.gravityCustom, "2")
                .addAttribute(R.attr.textSizeCustom, "16.5")
                .build());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, campo.getEditText().getInputType());
        // gravityCustom 2 centres the text horizontally; the mask drops any vertical gravity bits.
        assertEquals(Gravity.CENTER_HORIZONTAL, campo.getEditText().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.5f, mContexto.getResources().getDisplayMetrics()),
                campo.getEditText().getTextSize(), 0.01f);
    }
}
