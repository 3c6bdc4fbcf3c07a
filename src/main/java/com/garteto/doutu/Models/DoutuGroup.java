package com.garteto.doutu.Models;

import java.io.Serializable;

/**
 * A group of the built-in list (read by Gson from the keys groupLink, groupName, groupPath,
 * groupTitle) or one image of a group page. Serializable because lists of it travel in the
 * "grouplist" extra.
 */
public class DoutuGroup implements Serializable {
    private String groupLink;
    private String groupName;
    private String groupPath;
    private String groupTitle;

    public DoutuGroup(String groupName, String groupTitle, String groupPath, String groupLink) {
        this.groupName = groupName;
        this.groupTitle = groupTitle;
        this.groupPath = groupPath;
        this.groupLink = groupLink;
    }

    public String getGroupLink() {
        return groupLink;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupPath() {
        return groupPath;
    }

    public String getGroupTitle() {
        return groupTitle;
    }
}
