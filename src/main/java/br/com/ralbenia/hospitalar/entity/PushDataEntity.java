/*
 * Builds a navigation target of id, name and navId from a push JSON payload, falling back to
 * defaults when no payload is given.
 */
package br.com.ralbenia.hospitalar.entity;

import br.com.ralbenia.hospitalar.helpers.JsonHelper;

import java.io.Serializable;

import org.json.JSONObject;

public class PushDataEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public long navId;

    public PushDataEntity(JSONObject data) {
        initDefault();
        if(data != null) {
            JsonHelper jsonHelper = new JsonHelper(data);
            this.id = jsonHelper.getInt("id");
            this.name = jsonHelper.getString("name");
            this.navId = jsonHelper.getLong("navId");
        }
    }

    public PushDataEntity() {
        initDefault();
    }

    /**
     * Defaults are id -1, empty name and navId 0; the JSON constructor applies them first, so a
     * null JSONObject yields exactly these values.
     */
    private void initDefault() {
        this.id = -1;
        this.name = "";
        this.navId = 0;
    }


}
