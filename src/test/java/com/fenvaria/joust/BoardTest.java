package com.fenvaria.joust;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of Board, on an 8 by 8 Board after White's first move, so that Black is to move,
 * and on Boards of other sizes.
 */
public class BoardTest {

	private Board board;
	private Knight white;
	private Knight black;

	@BeforeEach
	public void setUp() {
		board = new Board(8, 8, 0, 0);
		white = board.getCurrentPlayer();
		//White starts on row 7; two rows up and one column aside is always on the board.
		int c = white.getCol() < 4 ? white.getCol() + 1 : white.getCol() - 1;
		select(5, c);
		board.move();
		black = board.getCurrentPlayer();
	}

	/**
	 * Select the Square at (r, c) as a click on its middle does.
	 */
	private void select(int r, int c) {
		int half = board.getSquareSize() / 2;
		board.setHighlight(c * board.getSquareSize() + half, r * board.getSquareSize() + half);
	}

	/**
	 * Place both Knights.
	 */
	private void place(int whiteRow, int whiteCol, int blackRow, int blackCol) {
		white.setRow(whiteRow);
		white.setCol(whiteCol);
		black.setRow(blackRow);
		black.setCol(blackCol);
	}

	/**
	 * On a new Board, the mover goes from c4 to b6, next to the other Knight on a8, and the game ends.
	 * @param whiteMoves true if White makes the last move, false if Black does
	 * @param otherStuck burn c7, so that the other Knight has no move left
	 * @param moverStuck burn the squares the mover could go on to from b6
	 * @return the first message after the move
	 */
	private String lastMove(boolean whiteMoves, boolean otherStuck, boolean moverStuck) {
		setUp();
		if(whiteMoves) {
			place(4, 2, 0, 0);
		} else {
			place(0, 0, 4, 2);
		}
		if(otherStuck) {
			board.getSquare(1, 2).setColor(Square.burned);
		}
		if(moverStuck) {
			for(int[] s : new int[][] {{0, 2}, {1, 3}, {3, 3}, {4, 0}}) {
				board.getSquare(s[0], s[1]).setColor(Square.burned);
			}
		}
		board.setCurrentPlayer(whiteMoves ? white : black);
		select(2, 1);
		board.move();
		return board.getMessage1();
	}

	@Test
	public void isLegalMoveAllowsOnlyKnightStepsToFreeSquares() {
		place(4, 4, 6, 5);
		assertTrue(board.isLegalMove(white, 2, 3));
		assertFalse(board.isLegalMove(white, 4, 7), "straight");
		assertFalse(board.isLegalMove(white, 5, 5), "diagonal");
		assertFalse(board.isLegalMove(white, 1, 2), "longer step");

		board.getSquare(2, 5).setColor(Square.burned);
		assertFalse(board.isLegalMove(white, 2, 5), "burned");
		assertFalse(board.isLegalMove(white, 6, 5), "under a knight");
	}

	@Test
	public void isAvailableOnlyForFreeSquaresOnTheBoard() {
		place(4, 4, 0, 0);
		assertFalse(board.isAvailable(-1, 3));
		assertFalse(board.isAvailable(3, 8));
		board.getSquare(2, 2).setColor(Square.burned);
		assertFalse(board.isAvailable(2, 2));
		assertFalse(board.isAvailable(4, 4));
		assertFalse(board.isAvailable(0, 0));
		assertTrue(board.isAvailable(3, 3));
	}

	@Test
	public void algebraicNotationCountsRanksFromTheBottom() {
		assertEquals("a8", board.getAlgebraicNotation(0, 0));
		assertEquals("e1", board.getAlgebraicNotation(7, 4));
		assertEquals("j1", new Board(10, 10, 0, 0).getAlgebraicNotation(9, 9));
	}

	@Test
	public void hasMovesLeftScansBoardsOfAnySize() {
		//From the corner of a 10 by 10 Board, only (7, 8) and (8, 7) are a knight's move away.
		Board big = new Board(10, 10, 0, 0);
		Knight corner = big.getCurrentPlayer();
		corner.setCol(9);
		assertTrue(big.hasMovesLeft(corner));
		assertFalse(new Board(5, 5, 0, 0).gameOver());
	}

	@Test
	public void theKnightLeftWithoutAMoveLoses() {
		assertEquals("White wins", lastMove(true, true, false));
		//The game is over, so White stays on b6 though c8 is a knight's move away.
		select(0, 2);
		board.move();
		assertEquals(2, white.getRow());
		assertEquals(1, white.getCol());

		assertEquals("White wins", lastMove(true, true, true));
		assertEquals("Black Wins", lastMove(false, true, true));
		assertEquals("Black Wins", lastMove(true, false, true));
	}
}
