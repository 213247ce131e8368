package com.android.iah.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The profile picture row of a legacy user: the image data or its URL, and its MIME type. */
@Table(name = "ProfilePic")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfilePic extends Model {
    @Column
    @JsonProperty("data")
    public String data;
    @Column
    @JsonProperty("mime_type")
    public String mimeType;
    @Column
    @JsonProperty("url")
    public String url;
}
