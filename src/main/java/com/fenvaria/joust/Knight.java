package com.fenvaria.joust;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A Knight on the Joust board: white or black, standing at a row and column of the Board's grid.
 */
public class Knight {

	//"white" or "black"
	private String color;

	//The Knight's position in the Board's grid.
	private int row;
	private int col;

	/**
	 * Constructor.
	 * @param color "white" or "black"
	 * @param row row in the Board's grid
	 * @param col column in the Board's grid
	 */
	public Knight(String color, int row, int col) {
		this.color = color;
		setRow(row);
		setCol(col);
	}

	/**
	 * The row the Knight stands on.
	 * @return row
	 */
	public int getRow() {
		return row;
	}

	/**
	 * Move the Knight to another row.
	 * @param row
	 */
	public void setRow(int row) {
		this.row = row;
	}

	/**
	 * The column the Knight stands on.
	 * @return column
	 */
	public int getCol() {
		return col;
	}

	/**
	 * Move the Knight to another column.
	 * @param col
	 */
	public void setCol(int col) {
		this.col = col;
	}

	/**
	 * Whether this Knight plays White.
	 * @return true if this is the white Knight
	 */
	public boolean isWhite() {
		return "white".equals(color);
	}

	/**
	 * Whether this Knight plays Black.
	 * @return true if this is the black Knight
	 */
	public boolean isBlack() {
		return "black".equals(color);
	}

	/**
	 * Draw the Knight inside its Square: a disc in its own color, outlined in the other one,
	 * so that it shows on every Square, burned included.
	 * @param g
	 * @param b the Board the Knight stands on
	 */
	public void draw(Graphics g, Board b) {
		int size = b.getSquareSize();
		int left = b.getLeft() + col * size;
		int top = b.getTop() + row * size;
		//The outline width, and the space between the Square's edge and the outline.
		int w = 3;
		int margin = size / 5;

		if(isWhite()) {
			g.setColor(Color.BLACK);
		} else {
			g.setColor(Color.WHITE);
		}
		g.fillOval(left + margin, top + margin, size - 2 * margin, size - 2 * margin);

		if(isWhite()) {
			g.setColor(Color.WHITE);
		} else {
			g.setColor(Color.BLACK);
		}
		g.fillOval(left + margin + w, top + margin + w, size - 2 * (margin + w), size - 2 * (margin + w));
	}
}
