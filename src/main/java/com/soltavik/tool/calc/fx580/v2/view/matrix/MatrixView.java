/*
 * Shows a matrix as a grid of tappable entry cells inside a TableLayout, with an optional row of
 * column titles, and tracks one selected cell. setMatrix stores the MatrixData and rebuilds every
 * child view: a top divider, an optional title row and divider, then each entry row followed by
 * its own divider, plus one closing divider. The entries array and viewIndexMap tie each cell view
 * to its row and column, and removeRow, insertRow and setValueAt change the data and these views
 * together. Clicks, setSelected and the cursor methods all select through selectCell, which
 * highlights the cell, notifies the OnEntryClickListener and scrolls the cell into the
 * ScrollContainer. Column titles only show if setColumnTitles is called before the next setMatrix.
 */
package com.soltavik.tool.calc.fx580.v2.view.matrix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.core.cursor.CursorControl;
import app.data.model.ExpressionList;
import app.data.model.MatrixData;
import app.engine.functions.result.EvalResult;
import linalg.impl.MatrixFactory;
import linalg.impl.MatrixObject;
import app.settings.Preferences;
import app.ui.ScrollContainer;
import app.ui.cell.Cell;
import app.ui.matrix.CellIndex;
import app.ui.matrix.MatrixSelection;
import app.ui.matrix.SpacerFactory;

import com.soltavik.common.debug.DLog;
import com.soltavik.tool.calc.fx580.v2.R;
import com.soltavik.tool.calc.fx580.v2.view.calcbutton.MatrixTitleView;
import com.soltavik.tool.calc.fx580.v2.view.display.MatrixEntryView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Matrix View
 */
public class MatrixView extends TableLayout implements View.OnClickListener, CursorControl, MatrixSelection {
    private static final String TAG = "class_xBdmpxXFazVBZBcSgnleTbbqdZcXTn";
    /**
     * Entry and title text is the base size scaled by this ratio, so a base size of 40 gives 28.
     */
    private static final double TEXT_SIZE_RATIO = 0.7;
    /**
     * One params object is shared by the title row, and the one below by every entry row.
     */
    private final TableLayout.LayoutParams headerLayoutParams = new TableLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    private final TableLayout.LayoutParams rowLayoutParams = new TableLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Lets onClick and scrollToView find a cell's position from its view; it must be rebuilt
     * whenever rows shift.
     */
    private final HashMap<View, CellIndex> viewIndexMap = new HashMap<>(); // view - index map
    private final ArrayList<MatrixTitleView> titleViews = new ArrayList<>();
    /**
     * matrix data
     */
    private MatrixData matrixData;
    private OnEntryClickListener entryClickListener;
    private Preferences preferences;


    /**
     * Indexed [row][column] and parallel to matrixData's values; null until a matrix is first
     * shown, which getRowSize reports as -1.
     */
    private MatrixEntryView[][] entries; // view matrix
    //for scroll to view
    private ScrollContainer scrollView;
    //title
    private ArrayList<CharSequence> columnTitles = new ArrayList<>();
    /**
     * Read only when the header is built, so a change takes effect on the next setMatrix.
     */
    private boolean hasColumnTitles = false;

    /**
     * Null means no cell is selected; it may point past the grid after a row is removed, which
     * selectCell checks for.
     */
    private CellIndex selectedIndex = null; //selected index
    /**
     * Number of child views above the first entry row: 1 with no titles, 3 with a title row and
     * its two dividers.
     */
    private int headerViewCount = 0;

    public MatrixView(Context context) {
        super(context);
        init(context, null);
    }

    public MatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * regenerate map
     */
    private void rebuildViewIndexMap() {
        // Called after rows are inserted or removed, since every row below the change has a new
        // index.
        viewIndexMap.clear();
        for (int row = 0; row < getRowSize(); row++) {
            for (int col = 0; col < getColSize(); col++) {
                viewIndexMap.put(entries[row][col], new CellIndex(row, col));
            }
        }
    }

    /**
     * select cell
     *
     * @param row    - row index , count from  0
     * @param column - column index, count from 0
     */
    private void selectCell(int row, int column, boolean scrollToView) {
        if (DLog.DEBUG) {
            DLog.d(TAG, "setSelected() called with: row = [" + row + "], column = [" + column + "]");
        }
        // Nothing is shown yet, so there is no cell to select or clear.
        if (entries == null) {
            return;
        }
        // The bounds check skips a stale index, for example one left behind after its row was
        // removed.
        if (selectedIndex != null && selectedIndex.row < getRowSize() && selectedIndex.column < getColSize()) {
            entries[selectedIndex.row][selectedIndex.column].setSelected(false);
        }
        //check index is in range
        if (row < 0 || row >= getRowSize() || column < 0 || column >= getColSize()) {
            // Out-of-range input, such as the (-1, -1) sent by setSelected(false), clears the
            // selection without picking a new cell.
            selectedIndex = null;
            return;
        }
        //create
        selectedIndex = new CellIndex(row, column);
        //add selection
        MatrixEntryView view = entries[row][column];
        view.setSelected(true);
        // The listener gets the cell's expression from matrixData, not the text in the view.
        ExpressionList value = matrixData.getEntry(row, column);
        // The boolean is passed to the listener only: true for a tap, false for a programmatic
        // selection; the scroll below happens in both cases.
        if (entryClickListener != null) {
            entryClickListener.onEntryClick(view, value, row, column, scrollToView);
        }
        scrollToView(view);
    }

    /**
     * add row to table layout
     *
     * @param row    - current row
     * @param vrow   - index of row
     * @param values - text content
     * @param size   - text size
     */
    private void addEntryRow(int row, int vrow, MatrixEntryView[][] views, ExpressionList[][] values, int size) {
        // Builds one row: a 1dp left border, then each cell followed by a 1dp divider, so a
        // 3-column row holds 7 children.
        TableRow tableRow = createRow();
        addSpacer(tableRow, 1); //left border
        for (int column = 0; column < values[row].length; column++) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            MatrixEntryView entryView = (MatrixEntryView) inflater.inflate(R.layout.matrix_entry, null);
            entryView.setFocusable(true);
            entryView.setClickable(true);
            entryView.setExpression(values[row][column]);
            entryView.setOnClickListener(this);
            entryView.setTextSize(size);
            tableRow.addView(entryView, getChildTableRowLayoutParams());
            addSpacer(tableRow, 1);//divider
            // Stores the view into the caller's array, so entries already has the new cell when
            // this returns.
            views[row][column] = entryView;

            viewIndexMap.put(entryView, new CellIndex(row, column));//save position
        }
        // Inserted at vrow, then a divider right after it at vrow + 1; rows sit at header count +
        // 2 * row with their divider at the next index.
        addView(tableRow, vrow, rowLayoutParams);
        //divider between row
        addDivider(vrow + 1, 1);//divider between each row
    }

    /**
     * init matrix
     *
     * @param attrs - attribute set
     */
    private void init(Context context, AttributeSet attrs) {
        preferences = new Preferences(context);
        // -1 marks a size not given in XML.
        int col = -1;
        int row = -1;
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MatrixView);
            //read from xml
            col = arr.getInt(R.styleable.MatrixView_columns, -1); //cols
            row = arr.getInt(R.styleable.MatrixView_rows, -1); //rows
            arr.recycle();
        }

        // The layout editor preview shows zeros even without XML sizes, falling back to 1 row by 3
        // columns, and selects the first cell.
        if (isInEditMode()) {
            MatrixData zeros = MatrixFactory.zeros(row > 0 ? row : 1, col > 0 ? col : 3);
            zeros.initialize();
            //preview in editor
            setMatrix(MatrixFactory.of(zeros));
            setSelected(0, 0);
        } else {
            // At runtime a matrix is built only when both sizes are given; otherwise the view
            // stays empty until setMatrix.
            if (row > 0 && col > 0) {
                MatrixData zeros = MatrixFactory.zeros(row, col);
                zeros.initialize();
                setMatrix(MatrixFactory.of(zeros));
            }
        }
    }

    /**
     * scroll to selected view
     *
     * @param view - target view
     */
    private void scrollToView(final View view) {
        if (scrollView == null) {
            return;
        }
        Rect rect = new Rect();
        // With an empty rect this yields the view's top-left corner in this layout's coordinates.
        offsetDescendantRectToMyCoords(view, rect);

        //last row whose view has no position yet: scroll after a delay
        int currentRow = viewIndexMap.get(view).row;
        // A just-added last row may not be laid out yet, so its corner is still (0, 0); the scroll
        // down runs 300 ms later, once it has a position.
        if (currentRow == getRowSize() - 1 && rect.left == 0 && rect.top == 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollInDirection(View.FOCUS_DOWN, 0);
                }
            }, 300);
            return;
        }
        //scroll when not displaying
        boolean isInsideHeight = (scrollView.getScrollY() <= rect.top)
                && (scrollView.getScrollY() + scrollView.getHeight() >= rect.top);
        boolean isInsideWidth = (scrollView.getScrollX() <= rect.left)
                && (scrollView.getScrollX() + scrollView.getWidth() >= rect.left);
        // Scrolls only when the cell's top-left corner lies outside the visible part of the scroll
        // container, so visible cells do not jump.
        if (!(isInsideHeight && isInsideWidth)) {
            scrollView.smoothScrollTo(rect.left, rect.top);
        }
    }

    /**
     * add space to table row
     *
     * @param row - to insert
     * @param dp  - width
     */
    private void addSpacer(TableRow row, int dp) {
        // dp is converted to pixels for the screen density, for example 1dp becomes 2px at density
        // 2.0.
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                px,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View divider = SpacerFactory.create(getContext(), 0);
        row.addView(divider, layoutParams);
    }

    /**
     * @param values - values to display
     */
    private void displayMatrix(ExpressionList[][] values) {
        if (DLog.DEBUG) {
            DLog.d(TAG, "display() called with: matrixToken = [" + Arrays.deepToString(values) + "]");
        }
        // A full rebuild: old views, their index map and the selection are all dropped, so no
        // selection survives a new matrix.
        removeAllViews();
        viewIndexMap.clear();
        selectedIndex = null;
        addHeaderRows();
        // An empty value array leaves only the header views.
        if (values.length == 0) {
            return;
        }
        populateEntries(values);
        requestLayout();
        invalidate();
    }

    //divider + title row + divider
    private void addHeaderRows() {
        // Counted here because every later row position is offset by this number.
        headerViewCount = 0;

        // Title size is set in pixels from the same scaled base size the entries use.
        int titleSize = (int) (preferences.getBaseTextSize() * TEXT_SIZE_RATIO);
        addDivider(0, 1); //divider
        headerViewCount++;
        //title row
        if (hasColumnTitles) {
            // Titles are rebuilt each time, so titleViews is cleared first to keep setTextScale
            // from resizing old, detached views.
            if (!columnTitles.isEmpty()) {
                //column title row
                titleViews.clear();
                TableRow title = createRow();
                addSpacer(title, 1); //left border

                for (CharSequence columnTitle : columnTitles) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    MatrixTitleView titleView = (MatrixTitleView) inflater.inflate(
                            R.layout.matrix_title, null);
                    titleView.setText(columnTitle);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
                    title.addView(titleView, getChildTableRowLayoutParams());
                    addSpacer(title, 1);

                    titleViews.add(titleView);
                }
                addView(title, headerLayoutParams);
                headerViewCount++;
            }
            //divider between title and body
            addDivider(2, 1);
            // Index 2 puts this divider after the top divider and the title row.
            headerViewCount++;
        }
    }

    private void addDivider(int index, int dp) {
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                px);
        View divider = SpacerFactory.create(getContext(), 1);
        addView(divider, index, layoutParams);
    }

    /**
     * draw matrix views
     *
     * @param tokens - tokens
     */
    private void populateEntries(ExpressionList[][] tokens) {
        int textSize = (int) (preferences.getBaseTextSize() * TEXT_SIZE_RATIO);
        // tokens[0] is safe here because displayMatrix returns before this on an empty array;
        // every row is taken to have the first row's length.
        entries = new MatrixEntryView[tokens.length][tokens[0].length];
        // This divider is pushed down as each row is inserted before it, so it ends up as the
        // bottom border below the last row.
        addDivider(getHeaderViewCount(), 1);
        //add display entries
        for (int vrow = 0; vrow < tokens.length; vrow++) {
            // Rows go in at every second index because each one is followed by its divider, for
            // example with 1 header view row 2 goes to index 5.
            addEntryRow(vrow, vrow * 2 + getHeaderViewCount(), entries, tokens, textSize);
        }
    }

    /**
     * create new row
     *
     * @return -TableRow
     */
    private TableRow createRow() {
        TableRow row = new TableRow(getContext());
        row.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return row;
    }

    private boolean isEmpty() {
        // No matrix, no rows or no columns all count as empty, which makes the cursor methods do
        // nothing.
        return entries == null || entries.length <= 0 || entries[0].length <= 0;
    }

    /**
     * @return - layout params for table row
     */
    private TableRow.LayoutParams getChildTableRowLayoutParams() {
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Equal weights split the row width evenly among the cells.
        params.weight = 1;//divide width
        return params;
    }


    private int getColSize() {
        // Expects entries to be set; a matrix with no rows reports 0 columns.
        if (entries.length == 0) return 0;
        return entries[0].length;
    }

    /**
     * The view has header, title
     *
     * @return int
     */
    private int getHeaderViewCount() {
        return this.headerViewCount;
    }

    @Override
    public Cell getCell(int row, int column) {
        // Returns null when no matrix is shown.
        return entries == null ? null : entries[row][column];
    }

    /**
     * @param row - row in cell, start from 0
     */
    public void removeRow(int row) {
        // The data changes first, then the view array and child views follow it.
        this.matrixData.removeRow(row);
        //reconstruct
        MatrixEntryView[][] newEntries = new MatrixEntryView[entries.length - 1][getColSize()];
        // The two copies skip the removed row, moving each row below it up by one.
        System.arraycopy(entries, 0, newEntries, 0, row);
        System.arraycopy(entries, row + 1, newEntries, row, entries.length - row - 1);

        this.entries = newEntries;
        //remove row + divider below row
        int realPosition = row * 2;
        // The divider below the row is removed first, at the higher index, so the row's own index
        // is still right for the second call; with 1 header view and row 1, indexes 4 then 3 go.
        this.removeViewAt(realPosition + 1 + getHeaderViewCount());
        this.removeViewAt(realPosition + getHeaderViewCount());
        // Rows below the removed one move up, so their stored positions must change.
        rebuildViewIndexMap();
    }

    /**
     * @param row    - row index, start from 0
     * @param values - values to insert
     */
    public void insertRow(int row, ExpressionList[] values) {
        this.matrixData.insertRow(row, values);
        //reconstruct
        int newRowSize = entries.length == 0 ? values.length : getColSize();
        MatrixEntryView[][] newEntries = new MatrixEntryView[entries.length + 1][newRowSize];
        // The array gets a null slot at the insert position, filled by addEntryRow; when the
        // matrix had no rows the column count comes from the inserted values.
        System.arraycopy(entries, 0, newEntries, 0, row);
        System.arraycopy(entries, row, newEntries, row + 1, entries.length - row);
        this.entries = newEntries;
        //generate
        int textSize = (int) (preferences.getBaseTextSize() * TEXT_SIZE_RATIO);
        // Values are read back from matrixData after its insert, so values[row] is the new row; it
        // goes in before the old row at that place.
        addEntryRow(row, row * 2 + getHeaderViewCount(), entries, matrixData.getValues(), textSize);
        rebuildViewIndexMap();
    }

    /**
     * scale
     *
     * @param size - text size
     */
    public void setTextScale(int size) {
        // Entries and titles get the same scaled size; title sizes are given in pixels.
        float textSize = (float) (size * TEXT_SIZE_RATIO);
        if (entries != null) {
            for (MatrixEntryView[] row : entries) {
                for (MatrixEntryView entry : row) {
                    if (entry != null) {
                        entry.setTextSize(textSize);
                    }
                }
            }
        }
        for (MatrixTitleView title : titleViews) {
            if (title != null) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    /**
     * select previous
     */
    @Override
    public void selectPrevious() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(getRowSize() - 1, getColSize() - 1);
            return;
        }
        int newRow = selectedIndex.row;
        int newColumn = selectedIndex.column - 1;
        // Moving left from the first column wraps to the last column of the row above, and from
        // the first row to the last row, so (0, 0) in a 2 by 3 matrix goes to (1, 2).
        if (newColumn < 0) {
            newColumn = getColSize() - 1; //go to previous row
            newRow = newRow - 1;
            if (newRow < 0) newRow = getRowSize() - 1;
        }
        setSelected(newRow, newColumn);
    }

    /**
     * @return - matrix data
     */
    public MatrixData getMatrixData() {
        return matrixData;
    }

    /**
     * @return - row count, -1 if no matrix is displayed
     */
    public int getRowSize() {
        // -1 means no matrix is shown, unlike 0 for a matrix with no rows.
        return entries == null ? -1 : entries.length;
    }

    /**
     * @return - current selected cell index
     */
    public CellIndex getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * select next
     */
    @Override
    public void selectNext() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        int currentRow = selectedIndex.row;
        int col = selectedIndex.column + 1;
        // Moving right from the last column wraps to the first column of the next row, and after
        // the last row back to row 0, so (1, 2) in a 2 by 3 matrix goes to (0, 0).
        if (col >= getColSize()) {
            col = 0; //go to next row
            currentRow = currentRow + 1;
            if (currentRow >= getRowSize()) currentRow = 0;
        }
        setSelected(currentRow, col);
    }

    /**
     * select upper row
     */
    @Override
    public void selectUp() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        int row = selectedIndex.row;
        int column = selectedIndex.column;

        int newRow = row - 1; // upper row
        // Moving up from the top row wraps to the bottom row in the same column.
        if (newRow < 0) {
            newRow = getRowSize() - 1;
        }
        setSelected(newRow, column);
    }

    /**
     * select last row, keep column
     */
    @Override
    public void selectLastRow() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        // Keeps the current column and jumps to the bottom row.
        setSelected(getRowSize() - 1, selectedIndex.column);
    }

    /**
     * select first row, keep column
     */
    @Override
    public void selectFirstRow() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        setSelected(0, selectedIndex.column);
    }

    /**
     * select lower row
     */
    @Override
    public void selectDown() {
        if (isEmpty()) return;
        if (selectedIndex == null) {
            setSelected(0, 0);
            return;
        }
        int currentRow = selectedIndex.row;
        int currentColumn = selectedIndex.column;

        int newRow = currentRow + 1;
        // Moving down from the bottom row wraps to the top row.
        if (newRow >= getRowSize()) {
            newRow = 0;
        }
        setSelected(newRow, currentColumn);
    }

    /**
     * Does nothing; entries and selection stay as they are.
     */
    @Override
    public void reset() {

    }

    /**
     * call OnEntryClickListener#onEntryClick(Cell, ExpressionList, int, int, boolean)
     *
     * @param v - view clicked
     */
    @Override
    public void onClick(View v) {
        // Only entry cells are in viewIndexMap; taps reach the listener with the flag set to true.
        if (v instanceof MatrixEntryView) {
            CellIndex index = viewIndexMap.get(v);
            if (index != null) {
                selectCell(index.row, index.column, true);
            }
        }
    }

    /**
     * set title
     */
    public void setColumnTitles(ArrayList<CharSequence> titles) {
        // An empty list turns the title row off; the list is stored as given, not copied.
        this.hasColumnTitles = !titles.isEmpty();
        this.columnTitles = titles;
    }


    /**
     * set and display matrix
     */
    @Override
    public void setMatrix(MatrixData data) {
        // Rebuilds the whole grid, so the selection is cleared.
        this.matrixData = data;
        displayMatrix(this.matrixData.getValues());
    }

    public void setMatrix(MatrixObject value) {
        setMatrix(value.getMatrix());
    }

    /**
     * set handle on entry click
     *
     * @param listener - click listener
     */
    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.entryClickListener = listener;
    }

    public void setScrollView(ScrollContainer scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * select row
     *
     * @param row    - row, start from 0
     * @param column -column, start from 0
     */
    @Override
    public void setSelected(int row, int column) {
        // Programmatic selection, so the listener gets false as its last argument.
        selectCell(row, column, false);
    }

    @Override
    public void setSelected(boolean selected) {
        if (DLog.DEBUG)
            DLog.d(TAG,
                    "setSelected() called with: selected = [" + selected + "]");
        // Selecting keeps an existing selection and otherwise picks the first cell; deselecting,
        // or selecting an empty matrix, clears it.
        if (selected) {
            if (selectedIndex != null) return;
            if (getRowSize() > 0 && getColSize() > 0) {
                setSelected(0, 0);
                return;
            }
        }
        // (-1, -1) is out of range, so selectCell just removes the highlight.
        setSelected(-1, -1);
    }

    /**
     * Sets the index without touching the highlight, the listener or scrolling.
     */
    public void setSelectedIndex(CellIndex selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * set value of cell
     *
     * @param row         - int, row to set, 0..
     * @param column      - int, column to set 0..
     * @param result      - value to set
     * @param select      - scroll and select to view
     */
    public void setValueAt(int row, int column, EvalResult result, boolean select) {
        if (DLog.DEBUG)
            DLog.d(TAG, "setValueAt() called with: row = [" + row + "], column = [" + column + "], result = [" + result + "], select = [" + select + "]");
        // Does nothing until a matrix has been set.
        if (entries == null || matrixData == null) return;
        // The data gets the result's value while the cell shows its expression, so the two can
        // differ.
        matrixData.setValue(row, column, result.getValue());
        entries[row][column].setExpression(result.getExpression());
        // When asked, the cell is also selected, which notifies the listener and scrolls to it.
        if (select) setSelected(row, column);
        requestLayout();
        invalidate();
    }

    /**
     * on cell click
     */
    public interface OnEntryClickListener {
        /**
         * @param view   - cell view
         * @param row    - at row
         * @param column - at column
         */
        void onEntryClick(Cell view, ExpressionList value, int row, int column, boolean fromSelect);
    }
}
