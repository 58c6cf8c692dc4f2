/*
 * Immutable holder for one place's row: DBHandler.getModelFrom_Relay passes the eight stored
 * texts, and the getters return them unchanged.
 */
package com.example.aseifi.a4relaymulti;

/** One installation place's four relay names and four relay times. */
public class MultiModel {

    private final String nameReley1, nameReley2, nameReley3, nameReley4,
            timeReley1, timeReley2, timeReley3, timeReley4;

    /**
     * Arguments come as names 1 to 4 and then times 1 to 4; swapping the groups would return a
     * time from a getter that promises a name.
     */
    public MultiModel(String nameReley1, String nameReley2, String nameReley3, String nameReley4,
                      String timeReley1, String timeReley2, String timeReley3, String timeReley4) {
        this.nameReley1 = nameReley1;
        this.nameReley2 = nameReley2;
        this.nameReley3 = nameReley3;
        this.nameReley4 = nameReley4;
        this.timeReley1 = timeReley1;
        this.timeReley2 = timeReley2;
        this.timeReley3 = timeReley3;
        this.timeReley4 = timeReley4;
    }

    public String getNameReley1() { return nameReley1; }
    public String getNameReley2() { return nameReley2; }
    public String getNameReley3() { return nameReley3; }
    public String getNameReley4() { return nameReley4; }
    public String getTimeReley1() { return timeReley1; }
    public String getTimeReley2() { return timeReley2; }
    public String getTimeReley3() { return timeReley3; }
    public String getTimeReley4() { return timeReley4; }
}
