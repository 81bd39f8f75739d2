package com.fenvaria.joust;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A Square on the Joust board. 
 * <br>
 * Example: 
 * <blockquote>
 *     <code>
 *          Square s = new Square(Square.white);<br>
 * 			if(s.getColor() == Square.white) {<br>
 *			   //Do something with a square that <i>is</i> white;<br>
 *			}
 *     </code>
 * </blockquote>
 */
public class Square{
	
	/**
	 * These values index colors, so they must stay within 0 to 2.
	 */
	public static final int black = 0;
	public static final int white = 1;
	public static final int burned = 2;
	private Color[] colors = new Color[3];
	private int color;
	private boolean highlighted;
	private Rectangle box;
	
	public Square() {
		// Every Square builds its own palette. The other constructors call this() first, so colors
		// is filled before setColor is used.
		colors[black] = new Color(208, 145, 145);
		colors[white] = new Color(243, 219, 219);
		colors[burned] = new Color(100, 0, 0);
		setColor(white);
		setHighlighted(false);
		// A Square with no box is skipped by draw(), but select() needs a box.
		box = null;
	}

	/**
	 * Create a Square and give it a color.
	 * @param c
	 */
	public Square(int c) {
		this();
		setColor(c);
	}

	/**
	 * Create a Square, give it a color, and the rectangle it occupies on screen.
	 * @param c
	 * @param r
	 */
	public Square(int c, Rectangle r) {
		this();
		setColor(c);
		box = r; 
	}
	
	/**
	 * The color of the Square is set at construction, or is white by default. 
	 * @return the color
	 */
	public int getColor() {
		return color;
	}
	
	/**
	 * The color of the Square is set at construction, or is white by default. 
	 * To change it, use this method.
	 * @param c
	 */
	public void setColor(int c) {
		// There is no range check here, so draw() fails later for a value outside 0 to 2.
		color = c;
	}
	
	/**
	 * Draw the Square, with a magenta outline if it is highlighted.
	 * @param g
	 */
	public void draw(Graphics g) {
	
		//The Square is one big object. Draw a frame, then a colored square, to give it an outline.
		//The outline is magenta when highlighted, black otherwise. 
		if(null == box) {
			return;
		}
		// This is the outline width. A 70 pixel box gets a 66 pixel fill that is offset by 2
		// pixels.
		int w = 2;
		int left = (int) box.getX();
		int top = (int) box.getY();
		// The height is used for both sides, so the box is assumed to be square.
		int boxsize = (int) box.getHeight();

		if(highlighted) {
			g.setColor(Color.MAGENTA);
		} else {
			g.setColor(Color.BLACK);
		}
		g.fillRect(left, top, boxsize, boxsize);
		
		//The color of the square determines its color
		g.setColor(colors[color]);
		
		g.fillRect(left + w, top + w, boxsize - 2 * w, boxsize - 2 * w);
	}
	
	/**
	 * Flag to highlight the Square. 
	 * @return true if highlighted
	 */
	public boolean isHighlighted() {
		return highlighted;
	}
	
	/**
	 * Flag to highlight the Square. 
	 * @param h
	 */
	public void setHighlighted(boolean h) {
		highlighted = h;
	}
	
	/**
	 * Return the square if it is the one selected by a mouse click, or otherwise return null. 
	 * @param x horizontal position of the click
	 * @param y vertical position of the click
	 * @return this Square, or null
	 */
	public Square select(int x, int y) {
		// The highlight is rewritten on every call, so a click outside this Square clears it.
		setHighlighted(box.contains(x, y));
		if(isHighlighted()) {
			return this;
		}
		return null;
	}
	
	public boolean isBurned() {
		if(color == burned) {
			return true;
		}
		return false;
	}
}
