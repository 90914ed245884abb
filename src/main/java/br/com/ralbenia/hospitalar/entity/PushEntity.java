/*
 * Holds a push message, tag, title and notification id, starting as empty strings and 0 rather
 * than null.
 */
package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;

public class PushEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    public String message = "";
    public String tag = "";
    public String title = "";
    public int notificationId = 0;
}
