/*
 * Plain mutable data holder for one comment, including its parent id.
 */
package com.bravenix.batakmp3.comments;

public class Comment
{
    public int id;
    public String username;
    public String text;

    public int parentId;
    public String profileUrl;

    public int linesCount;
}
