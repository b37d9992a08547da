package com.ld.game.entry;

import java.io.Serializable;

/**
 * A big event of a game (launch, test); userSubscribe 1 when the user reserved it.
 */
public class BigEventBean implements Serializable {
    public int id;
    public String title;
    public String subhead;
    public String eventTime;
    public int userSubscribe;
}
