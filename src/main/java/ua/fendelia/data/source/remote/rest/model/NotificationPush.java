/*
 * Plain holder for the values of one push message, filled through its setters. Only type,
 * fieldMessageId and newsId can be read back. All six fields appear in toString.
 */
package ua.fendelia.data.source.remote.rest.model;

/**
 * Values read from a push message's data payload; built in code, not parsed by Gson.
 */
public class NotificationPush {

    private String message;
    private int type;
    private String title;
    private int fieldId;
    /**
     * Fields never set keep Java defaults. A push without a news or field message id reads as 0,
     * and unset strings stay null.
     */
    private int fieldMessageId;
    private int newsId;

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public int getFieldMessageId() {
        return fieldMessageId;
    }

    public void setFieldMessageId(int fieldMessageId) {
        this.fieldMessageId = fieldMessageId;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    /**
     * Puts every field on one line. A null string prints inside the quotes, for example
     * title='null'.
     */
    @Override
    public String toString() {
        return "NotificationPush{" +
                "message='" + message + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", fieldId=" + fieldId +
                ", fieldMessageId=" + fieldMessageId +
                ", newsId=" + newsId +
                '}';
    }
}
