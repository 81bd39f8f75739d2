package com.fenvaria.joust;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The board's panel: draws the Board and its two messages, and passes the players' clicks to it.
 * A click selects a Square; a double click on the selected Square moves the current Knight there.
 */
public class Joust extends JPanel {

	//Height of one line of message text below the board.
	private static final int lineHeight = 20;

	private Board board;

	/**
	 * Constructor.
	 * @param board the Board to show and play on
	 */
	public Joust(Board board) {
		this.board = board;
		int width = board.getLeft() + board.getNumCols() * board.getSquareSize() + board.getLeft();
		int height = board.getTop() + board.getNumRows() * board.getSquareSize() + 3 * lineHeight;
		setPreferredSize(new Dimension(width, height));

		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				click(e);
			}
		});
	}

	/**
	 * Select the clicked Square; on a double click that hits the selected Square, move there.
	 * @param e the mouse event
	 */
	private void click(MouseEvent e) {
		board.setHighlight(e.getX(), e.getY());
		// Before the first Square is selected, or when this click hit no Square, there is no move.
		Square s = board.getSelectedSquare();
		if(e.getClickCount() == 2 && null != s && s.isHighlighted()) {
			board.move();
		}
		repaint();
	}

	/**
	 * Draw the Board, then its two messages below it.
	 * @param g
	 */
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		board.draw(g);

		int bottom = board.getTop() + board.getNumRows() * board.getSquareSize();
		g.setColor(Color.BLACK);
		g.drawString(board.getMessage1(), board.getLeft(), bottom + lineHeight);
		g.drawString(board.getMessage2(), board.getLeft(), bottom + 2 * lineHeight);
	}

	/**
	 * Open the game's window on a new 8 by 8 Board.
	 * @param args not used
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Joust");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new Joust(new Board(8, 8, 20, 20)));
			frame.pack();
			frame.setVisible(true);
		});
	}
}
