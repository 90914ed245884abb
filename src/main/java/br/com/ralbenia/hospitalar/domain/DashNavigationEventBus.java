package br.com.ralbenia.hospitalar.domain;

/**
 * Event asking the dashboard to switch to the page of a service id.
 */
public class DashNavigationEventBus {
    private int idServico;

    /**
     * The id is fixed when the event is built; there is no setter.
     */
    public DashNavigationEventBus(int idServico) {
        this.idServico = idServico;
    }

    public int getIdServico() {
        return idServico;
    }
}
