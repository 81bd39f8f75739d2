package com.fenvaria.joust;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A Joust board: a grid of Squares and two Knights, white and black.
 */
public class Board {

	//The Board draws itself starting at (left, top)
	private int squareSize;
	private int top;
	private int left;

	//The Board's grid of Squares, filled with a nested for-loop.
	private Square[][] grid;
	
	//The Square last selected by a mouse click, and its position in grid.
	private Square selectedSquare;
	private int selectedRow;
	private int selectedCol;
	
	//The white and black Knights.
	private Knight[] player;
	private Knight currentPlayer;

	//Used for drawing messages on the board's panel.
	private String message1;
	private String message2;

	/**
	 * Constructor. 
	 * @param r number of rows
	 * @param c number of columns
	 * @param t top edge of the board
	 * @param left left edge of the board
	 */
	public Board(int r, int c, int t, int left) {
		
		// The square size is set first because the grid loop below reads the field to place each
		// Square.
		setSquareSize(70);
		
		grid = new Square[r][c]; //Your board will have r rows and c columns
		// The loop below reads the field top, so it must be set before the grid is filled; x reads
		// the parameter left instead.
		setTop(t);
		setLeft(left);

		setSelectedSquare(null);
		
		setSelectedRow(-1);
		setSelectedCol(-1);

		setMessage1("White's turn");
		setMessage2("Joust");
		
		
		//Set up the Board of Squares here...
		int color; 
		for(int r_ = 0; r_ < getNumRows(); r_++) {
			for(int c_ = 0; c_ < getNumCols(); c_++) {
				// The colors alternate like a chessboard: (0, 0) gives 1, Square.white, and (0, 1)
				// gives 0, Square.black.
				color = (r_ + c_ + 1)%2;
				
				//Top-left corner of the Square to be created
				int x = left + c_ * squareSize;
				int y = top + r_ * squareSize;
				
				/* A set of coordinates for (the corners of) the Square to be created. 
				 * The parameters of Rectangle are "left, top, width, height" 
				 */
				Rectangle box = new Rectangle(x, y, squareSize, squareSize);
				
				//Create the Square and map it to the (r_, c_) position of grid
				grid[r_][c_] = new Square(color, box); 
				
			}
		}
		
		//Set up the array of two knights.
		player = new Knight[2];
		
		// Math.random() is in [0, 1), so the column is always between 0 and getNumCols() - 1.
		// White starts on the last row and black on row 0.
		int rand = (int)(getNumCols() * Math.random()); //column number for the new knight
		player[0] = new Knight("white", getNumRows() - 1, rand);
		
		rand = (int)(getNumCols() * Math.random());
		player[1] = new Knight("black", 0, rand);
		
		// White always moves first.
		setCurrentPlayer(player[0]);
	}

	/**
	 * Get the number of rows in this Board.
	 * @return number of rows
	 */
	public int getNumRows() {
		return grid.length;
	}
	
	/**
	 * Get the number of columns in this Board.
	 * @return number of columns
	 */
	public int getNumCols() {
		// This needs at least one row; with r = 0, grid[0] throws.
		return grid[0].length;
	}
	
	/**
	 * Get the Square at row r and column c.
	 * @param r row
	 * @param c column
	 * @return the Square
	 */
	public Square getSquare(int r, int c) {
		return grid[r][c];
	}
	
	/**
	 * Used in drawing.
	 * @return top edge of the board
	 */
	public int getTop() {
		return top;
	}

	public void setTop(int t) {
		this.top = t;
	}

	/**
	 * Used in drawing.
	 * @return left edge of the board
	 */
	public int getLeft() {
		return left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	/**
	 * Used in drawing.
	 * @return size of a Square in pixels
	 */
	public int getSquareSize() {
		return squareSize;
	}

	public void setSquareSize(int squareSize) {
		this.squareSize = squareSize;
	}
	
	/**
	 * The Knight whose turn it is.
	 * @return the current Knight
	 */
	public Knight getCurrentPlayer() {
		return currentPlayer;
	}
	
	/**
	 * A square is available if it is on the board, not burned, and not occupied by a Knight.
	 * @param r row
	 * @param c column
	 * @return true if the square is available
	 */
	public boolean isAvailable(int r, int c) {
		
		// The bounds are checked first so that the grid lookups below never go out of range.
		if(r < 0 || c < 0 || r >= getNumRows() || c >= getNumCols()) {
			return false;
		}
		if(grid[r][c].isBurned()) {
			return false;
		}
		for(int i = 0; i < 2; i++) {
			if(player[i].getRow() == r && player[i].getCol() == c) {
				return false;
			}
		}
		
		return true;
	}
	
	public void setCurrentPlayer(Knight k) {
		this.currentPlayer = k;
	}
	
	/**
	 * The first message shown on the board's panel.
	 * @return the first message
	 */
	public String getMessage1() {
		return message1;
	}
	
	/**
	 * The second message shown on the board's panel.
	 * @return the second message
	 */
	public String getMessage2() {
		return message2;
	}
	
	/**
	 * Set a message.
	 * @param m the message
	 */
	public void setMessage1(String m) {
		message1 = m;
	}
	
	/**
	 * Set a message.
	 * @param m the message
	 */
	public void setMessage2(String m) {
		message2 = m;
	}
	
	/**
	 * The Square last selected; Square.isHighlighted() gives this information too. 
	 * @return the selected Square
	 */
	public Square getSelectedSquare() {
		return selectedSquare;
	}
	
	/**
	 * Set the selected Square.
	 * @param s
	 */
	public void setSelectedSquare(Square s) {
		this.selectedSquare = s;
	}
	
	public int getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(int selectedRow) {
		this.selectedRow = selectedRow;
	}

	public int getSelectedCol() {
		return selectedCol;
	}

	public void setSelectedCol(int selectedCol) {
		this.selectedCol = selectedCol;
	}
	
	/**
	 * Draw the Squares and then both Knights.
	 * @param g
	 */
	public void draw(Graphics g) {
		
		for(int r=0; r < this.getNumRows(); r++) {
			for(int c = 0; c < this.getNumCols(); c++) {
				grid[r][c].draw(g);
			}
		}
		  		
		player[0].draw(g, this);
		player[1].draw(g, this);
	}
	
	/**
	 * Select the Square under the given point and describe the proposed move in the messages.
	 * @param x horizontal position of the click
	 * @param y vertical position of the click
	 */
	public void setHighlight(int x, int y) {
		
		//Find the row and column of the selected square
		for(int r=0; r < this.getNumRows(); r++) {
			for(int c = 0; c < this.getNumCols(); c++) {
				// select() resets the highlight on every Square it visits. If the click hits no
				// Square, the previous selection and its row and column are kept.
				Square s = grid[r][c].select(x, y);
				if(null != s) {
					setSelectedSquare(s);
					this.setSelectedRow(r);
					this.setSelectedCol(c);
				}
			}
		}
		
		// ... and now tell the world about it
		message1 = this.getAlgebraicNotation(currentPlayer.getRow(), currentPlayer.getCol());
		message2 = "(" + currentPlayer.getRow() + ", " + currentPlayer.getCol() + ") ";
		// The row and column start at -1, so until a Square is clicked only the Knight's own
		// position is reported.
		if(0 <= selectedRow && 
				0 <= selectedCol && 
				selectedRow <= grid.length - 1 && 
				selectedCol <= grid[0].length - 1) {
			
			message1 = message1 + " to " +
						getAlgebraicNotation(selectedRow, selectedCol) + " is ";
			
			message2 = message2 + " to (" +  selectedRow + ", " + selectedCol + ") ";
			
			//This gives move legality, not "is the game over after this move?"
			if(isLegalMove(currentPlayer, selectedRow, selectedCol)) {
				message1 =  message1 + "legal";
			} else {
				message1 = message1 + "NOT legal";
			}
		}
	}

	/**
	 * Return the numeric coordinates of the selected square.
	 * @return the selected square as "(row, col)"
	 */
	public String getSelected() {
		return "(" + selectedRow + ", " + selectedCol + ")";
	}
	
	/**
	 * Convert (0, 0) to "a8", (7, 4) to "e1"
	 * @param row
	 * @param col
	 * @return the square in algebraic notation
	 */
	public String getAlgebraicNotation(int row, int col) {
		// Row 0 is the top rank, so on 8 rows (6, 2) gives "c2".
		return "" +  (char)('a' + col)  + (getNumRows() - row); 
	}
	
	/**
	 * Describe whose turn it is, or who has won once the game is over.
	 * @return the turn or result message
	 */
	public String whoseTurn() {
		// Once the game is over and White still has a move, Black is the one stuck. If both
		// Knights are stuck, the one that moved last wins: move() leaves it as currentPlayer.
		if(!gameOver() && currentPlayer.isWhite()) {
			return "White's turn";
		} else if(!gameOver() && currentPlayer.isBlack()) {
			return "Black's turn";
		} else if(hasMovesLeft(player[0]) || (currentPlayer.isWhite() && !hasMovesLeft(player[1]))) {
			return"White wins";
		}
		return "Black Wins";
	}
	
	/**
	 * Move the current Knight to the selected square if the move is legal,
	 * burning the square it leaves, and pass the turn unless the game is over.
	 */
	public void move() {
		
		//The move depends on where the current Knight is and which square in grid is selected.
		if(gameOver()) {
			return;
		}
		// Call this only after a Square has been selected, because the initial -1 row and column
		// are not grid positions.
		if(isLegalMove(currentPlayer, selectedRow, selectedCol)) {
			// The square being left is burned before the Knight's position changes.
			grid[currentPlayer.getRow()][currentPlayer.getCol()].setColor(Square.burned);
			currentPlayer.setRow(selectedRow);
			currentPlayer.setCol(selectedCol);
			// The turn passes only while the game goes on, so after the last move currentPlayer is
			// the Knight that made it.
			if (!gameOver()) {
				if(currentPlayer == player[0]) {//White just moved
					currentPlayer = player[1];
				} else {//Black just moved
					currentPlayer = player[0];
				}
			}
		}
		message1 = whoseTurn();
	}
	
	/**
	 * The game is over when (at least) one Knight has no moves left.
	 * @return true if the game is over
	 */
	public boolean gameOver() {
		for(int i = 0; i < 2; i++) {
			// This returns true as soon as either Knight is stuck, whichever one's turn it is.
			if(!hasMovesLeft(player[i])) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Check that moving to (r, c) is a legal knight's move for the player. 
	 * Going to a burned or occupied square is illegal.   
	 * @param player
	 * @param r
	 * @param c
	 * @return true if the move is legal
	 */
	public boolean isLegalMove(Knight player, int r, int c) {
		// r and c are not bounds-checked here, so callers must pass a position inside the grid.
		if(grid[r][c].isBurned()) {
			return false;
		}
		// this.player is the array of both Knights; the parameter player is the one moving.
		for(Knight k: this.player) {
			if(k.getRow() == r && k.getCol() == c) {
				return false;
			}
		}
		
		int deltaRow = Math.abs(player.getRow() - r);
		int deltaCol = Math.abs(player.getCol() - c);
		
		// A straight-line step such as (3, 0) has a sum of 3, so it is rejected here first.
		if(deltaRow == 0 || deltaCol == 0) {
			return false;
		}
		// Only (1, 2) or (2, 1) steps are left, for example (7, 3) to (5, 4).
		if(deltaRow + deltaCol != 3) {
			return false;
		}
		return true;
	}
	
	/**
	 * Use isLegalMove to run through all the moves available to that player. 
	 * @return true if the player has at least one legal move
	 */
	public boolean hasMovesLeft(Knight player) {
		for(int r = 0; r < getNumRows(); r++) {
			for(int c = 0; c < getNumCols(); c++) {
				if (isLegalMove(player, r, c)) {
					return true;
				}
			}
		}
		return false;
	}

	
}
