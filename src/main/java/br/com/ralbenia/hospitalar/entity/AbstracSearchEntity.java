/*
 * Base for selectable list items that carry an id, a name, a string value and a selected flag,
 * with static helpers that build a list of such items from convenios or filter options and later
 * find the selected one. The builders set selecionado on the objects they are given and add those
 * same objects to the new list, so the caller's items are changed too.
 */
package br.com.ralbenia.hospitalar.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstracSearchEntity implements Parcelable, Serializable {

    public int id;
    public String nome;
    public String valor;
    public boolean selecionado;

    /**
     * Passes 0 as the selected id, so only a convenio whose id is 0 ends up selected.
     */
    public static List<AbstracSearchEntity> createList(List<ConvenioEntity.Convenio> data) {
        return createList(data, 0);
    }

    public static List<AbstracSearchEntity> createList(List<ConvenioEntity
            .Convenio> data, int idSelecionado) {
        List<AbstracSearchEntity> response = new ArrayList<>();

        // A null input list gives an empty result rather than null.
        if (data != null) {
            for (ConvenioEntity.Convenio convenio : data) {
                // Every flag is overwritten, which clears earlier selections; with idSelecionado
                // 3, only the item whose id is 3 stays true.
                convenio.selecionado = convenio.id == idSelecionado;
                response.add(convenio);
            }
        }

        return response;
    }

    public static List<AbstracSearchEntity> createList(List<AgendametoFiltroEntity.Response
            .Data> data, int idSelecionado, String valor) {
        List<AbstracSearchEntity> response = new ArrayList<>();

        if (data != null) {
            for (AgendametoFiltroEntity.Response.Data filtro : data) {

                // A non-empty valor takes precedence over the id, and each item's own valor must
                // then be non-null; matching ignores case, so "ABC" selects an item whose valor is
                // "abc".
                if (!TextUtils.isEmpty(valor)) {
                    filtro.selecionado = filtro.valor.equalsIgnoreCase(valor);
                } else {
                    filtro.selecionado = filtro.id == idSelecionado;
                }

                response.add(filtro);
            }
        }

        return response;
    }

    /**
     * Returns the first selected item in list order, or null when the list is null, empty or has
     * nothing selected.
     */
    public static AbstracSearchEntity getSelected(List<AbstracSearchEntity> searchList) {
        if (searchList != null) {
            for (AbstracSearchEntity item : searchList) {
                if (item.selecionado) {
                    return item;
                }
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
