/*
 * Drives the board's panel with synthetic mouse presses on a new 8 by 8 Board drawn 20 pixels from
 * the panel's top left corner, then checks the messages, White's position and the painted pixels.
 * setUp records where White starts, and pressSquare turns a row and column into the pixel at that
 * Square's middle. press sends one event per click, so a double click arrives as a press counted 1
 * followed by a press counted 2.
 */
package com.fenvaria.joust;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The board's panel, played with mouse events as a player clicks.
 */
public class JoustTest {

	private Board board;
	private Joust panel;
	private Knight white;
	//White's row and column at the start, and a Square a knight's move away from there.
	private int startRow;
	private int startCol;
	private int toCol;

	@BeforeEach
	public void setUp() {
		board = new Board(8, 8, 20, 20);
		panel = new Joust(board);
		white = board.getCurrentPlayer();
		startRow = white.getRow();
		startCol = white.getCol();
		// Stepping toward the middle keeps the target column on the board: a start column of 6
		// gives 5, and 1 gives 2.
		toCol = startCol < 4 ? startCol + 1 : startCol - 1;
	}

	/**
	 * Press the mouse at (x, y), once or twice as a double click does.
	 */
	private void press(int x, int y, int clicks) {
		for(int i = 1; i <= clicks; i++) {
			// Joust.click moves only when the click count is 2, so the first press just selects
			// the Square.
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, i, false,
					MouseEvent.BUTTON1));
		}
	}

	/**
	 * Press the mouse in the middle of the Square at (r, c).
	 */
	private void pressSquare(int r, int c, int clicks) {
		int half = board.getSquareSize() / 2;
		press(board.getLeft() + c * board.getSquareSize() + half,
				board.getTop() + r * board.getSquareSize() + half, clicks);
	}

	@Test
	public void clickShowsWhetherTheMoveIsLegal() {
		pressSquare(startRow - 2, toCol, 1);
		assertTrue(board.getMessage1().endsWith("is legal"), board.getMessage1());
		assertTrue(board.getSquare(startRow - 2, toCol).isHighlighted());
	}

	@Test
	public void doubleClickMovesAndBurnsTheSquareLeft() {
		pressSquare(startRow - 2, toCol, 2);
		assertEquals(startRow - 2, white.getRow());
		assertEquals(toCol, white.getCol());
		assertEquals("Black's turn", board.getMessage1());

		BufferedImage image = new BufferedImage(panel.getPreferredSize().width, panel.getPreferredSize().height,
				BufferedImage.TYPE_INT_RGB);
		// The panel is never laid out in a frame, so it is sized by hand before being painted into
		// the image.
		panel.setSize(panel.getPreferredSize());
		panel.paint(image.getGraphics());
		int half = board.getSquareSize() / 2;
		int x = board.getLeft() + startCol * board.getSquareSize() + half;
		int y = board.getTop() + startRow * board.getSquareSize() + half;
		assertEquals(new Color(100, 0, 0).getRGB(), image.getRGB(x, y));
	}

	@Test
	public void doubleClickOnAnIllegalSquareMovesNothing() {
		// One row straight up is not a knight's move.
		pressSquare(startRow - 1, startCol, 2);
		assertEquals(startRow, white.getRow());
		assertEquals(startCol, white.getCol());
		assertEquals("White's turn", board.getMessage1());
	}

	@Test
	public void doubleClickOffTheBoardMovesNothing() {
		// This point lies 5 pixels right of the last column and above the board's top edge, so no
		// Square is hit. The first double click comes before any Square is selected; the second
		// comes after a legal Square has been selected.
		int offBoard = board.getLeft() + 8 * board.getSquareSize() + 5;
		press(offBoard, 5, 2);
		pressSquare(startRow - 2, toCol, 1);
		press(offBoard, 5, 2);
		assertEquals(startRow, white.getRow());
		assertEquals(startCol, white.getCol());
	}
}
