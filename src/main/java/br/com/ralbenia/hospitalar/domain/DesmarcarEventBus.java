/*
 * Holds one mutable boolean flag, set through the constructor and read or replaced through its two
 * accessors.
 */
package br.com.ralbenia.hospitalar.domain;

public class DesmarcarEventBus {
    private boolean desmarcar;

    public DesmarcarEventBus(boolean desmarcar) {
        this.desmarcar = desmarcar;
    }

    public boolean isDesmarcar() {
        return desmarcar;
    }

    public void setDesmarcar(boolean desmarcar) {
        this.desmarcar = desmarcar;
    }
}
