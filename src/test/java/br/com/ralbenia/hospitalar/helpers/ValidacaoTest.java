/*
 * Unit tests of Validacao's CPF, phone and video checks, with accepted inputs and rejected ones
 * whose reason is given as the assertion message.
 */
package br.com.ralbenia.hospitalar.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidacaoTest {

    @Test
    public void cpfCheck() {
        // 111.444.777-35 has correct check digits and passes with or without punctuation, while
        // the same digits ending in 6 fail.
        assertTrue(Validacao.isCPF("111.444.777-35"));
        assertTrue(Validacao.isCPF("11144477735"));
        assertFalse("wrong check digit", Validacao.isCPF("111.444.777-36"));
        assertFalse("one digit repeated", Validacao.isCPF("111.111.111-11"));
        assertFalse("empty field", Validacao.isCPF(""));
    }

    @Test
    public void phoneCheck() {
        assertTrue(Validacao.validaTelefone("98765-4321"));
        assertFalse("empty field", Validacao.validaTelefone(""));
        assertFalse("one digit", Validacao.validaTelefone("9"));
    }

    @Test
    public void videoCheckLooksAtTheExtension() {
        assertTrue(Validacao.validaVideo("exame.ts"));
        assertFalse(Validacao.validaVideo("RESULTS.PDF"));
    }
}
