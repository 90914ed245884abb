package br.com.ralbenia.hospitalar.helpers;

import br.com.ralbenia.hospitalar.entity.PushEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pushes received while the app runs, newest last.
 */
public class PushHelper {

    public static final List<PushEntity> mPushs = new ArrayList<>();

    /**
     * Appends at the end, so list order is arrival order.
     */
    public static synchronized void SavePush(PushEntity push) {
        mPushs.add(push);
    }
}
