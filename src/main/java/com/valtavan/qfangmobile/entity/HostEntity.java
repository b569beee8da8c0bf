/*
 * ORMLite table of URLs with a description, keyed by the URL itself, so saving the same URL again
 * addresses the same row.
 */
package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable()
public class HostEntity
{
	@DatabaseField()
	private String desc;
	@DatabaseField(id = true)
	public String url;

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}
}
