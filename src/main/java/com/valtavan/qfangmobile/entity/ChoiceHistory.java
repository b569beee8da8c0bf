package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;

/**
 * A saved filter choice of a list (the subclasses keep the fields of each list kind): its
 * readable text, which is also its key, the city it was made in and when.
 */
public class ChoiceHistory implements Serializable {
    private static final long serialVersionUID = 1L;

    @DatabaseField(id = true)
    private String content;
    @DatabaseField
    private String dataSource;
    @DatabaseField
    private Date date = new Date();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
