/*
 * Holds one chapter as read from the database: an id, a display name and its content, fixed at
 * construction with getters only.
 */
package com.tellaro.truyen.database.table;

/**
 * One row of the chapter table.
 */
public class Chapter {
	private long id;
	private String name;
	private String content;

	public Chapter(long id, String name, String content) {
		this.id = id;
		this.name = name;
		this.content = content;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}
}
