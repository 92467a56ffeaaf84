/*
 * Mutable holder for one record: date and time as longs, an id, and BGLOW, BPHIGH and PUl as
 * strings, each with a getter and setter. getPulse and setPulse read and write the PUl field;
 * since every field is public, the accessors are optional.
 */
package bloodpressure.logdiary.model;

public class UserModel {
    public  long Date,time;
    public  String BGLOW;
    public  String id;

    public void setDate(long date) {
        Date = date;
    }
    public  String BPHIGH ;
    public  String PUl ;
    public void setTime(long time) {
        this.time = time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPulse() {
        return PUl;
    }

    public long getTime() {
        return time;
    }

    public String getBGLOW() {
        return BGLOW;
    }

    public String getBPHIGH() {
        return BPHIGH;
    }

    public long getDate() {
        return Date;
    }

    public void setPulse(String pulse) {
        this.PUl = pulse;
    }

    public void setBGLOW(String BGLOW) {
        this.BGLOW = BGLOW;
    }

    public void setBPHIGH(String BPHIGH) {
        this.BPHIGH = BPHIGH;
    }


}
