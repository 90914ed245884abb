package br.com.ralbenia.hospitalar.entity;

import java.io.Serializable;

/**
 * Empty-list message: an AlertFullScreen image code, a title and a message.
 */
public class NoDataEntity implements Serializable {
    /**
     * Serializable, so the whole object can travel as a Bundle or Intent extra.
     */
    public int image;
    public String title;
    public String message;

    public NoDataEntity(int image, String title, String message) {
        this.image = image;
        this.title = title;
        this.message = message;
    }
}
