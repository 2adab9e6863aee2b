/*
 * Holds one word's row as plain fields with getters and setters and checks nothing. Every column
 * is a string, the favorite and hidden flags included, which start at "0" as StoreFavorite and
 * StoreHidden fill them. columnId is the only number. The tests read rows back through this type
 * and compare getNames, getComments, getHidden and getColumnId.
 */
package com.quarenor.learnenglish.model;

/**
 * One word's row of the local table. columnId is the word's position in the Store* arrays,
 * stored as the row's columnid.
 */
public class TableData
{
	/**
	 * The names column holds the word itself. The tests match it against the name that a list or
	 * gallery item shows.
	 */
	private String antonym, category, comments, discription, favorite, hidden, images, names,
			priority, synonyms, type;
	/**
	 * The word's index in the Store* arrays. Lookups such as getSpecificRecord(50) take this id,
	 * not a position in a shown list.
	 */
	private int columnId;

	/**
	 * Leaves every string null and columnId 0 until the setters fill them.
	 */
	public TableData()
	{
	}

	/**
	 * The parameters run in alphabetical order of the columns, with columnId last. Nearly all are
	 * Strings, so two swapped arguments still compile and land in the wrong columns; callers must
	 * keep this order.
	 */
	public TableData(String antonym, String category, String comments, String discription,
			String favorite, String hidden, String images, String names, String priority,
			String synonyms, String type, int columnId)
	{
		this.antonym = antonym;
		this.category = category;
		this.comments = comments;
		this.discription = discription;
		this.favorite = favorite;
		this.hidden = hidden;
		this.images = images;
		this.names = names;
		this.priority = priority;
		this.synonyms = synonyms;
		this.type = type;
		this.columnId = columnId;
	}

	public String getAntonym()
	{
		return antonym;
	}

	public void setAntonym(String antonym)
	{
		this.antonym = antonym;
	}

	public String getCategory()
	{
		return category;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public String getComments()
	{
		return comments;
	}

	public void setComments(String comments)
	{
		this.comments = comments;
	}

	public String getDiscription()
	{
		return discription;
	}

	public void setDiscription(String discription)
	{
		this.discription = discription;
	}

	public String getFavorite()
	{
		return favorite;
	}

	public void setFavorite(String favorite)
	{
		this.favorite = favorite;
	}

	public String getHidden()
	{
		return hidden;
	}

	public void setHidden(String hidden)
	{
		this.hidden = hidden;
	}

	public String getImages()
	{
		return images;
	}

	public void setImages(String images)
	{
		this.images = images;
	}

	public String getNames()
	{
		return names;
	}

	public void setNames(String names)
	{
		this.names = names;
	}

	public String getPriority()
	{
		return priority;
	}

	public void setPriority(String priority)
	{
		this.priority = priority;
	}

	public String getSynonyms()
	{
		return synonyms;
	}

	public void setSynonyms(String synonyms)
	{
		this.synonyms = synonyms;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public int getColumnId()
	{
		return columnId;
	}

	public void setColumnId(int columnId)
	{
		this.columnId = columnId;
	}
}
