/*
 * Layout ids: one literal and the rest copied from com.go.tou.R.layout. Most field names are
 * camelCase forms of the snake_case R names, while tabs_pager keeps its R name.
 */
package app.resources;

public abstract class LayoutResourceIds {
  public static int LAYOUT_a = 2130904176;
  public static int bottomSheetSelectOrderServices = com.go.tou.R.layout.bottom_sheet_select_order_services;
  public static int fragmentEditBday = com.go.tou.R.layout.fragment_edit_bday;
  public static int fragmentReportProblem = com.go.tou.R.layout.fragment_report_problem;
  public static int fragmentSearch = com.go.tou.R.layout.fragment_search;
  public static int tabs_pager = com.go.tou.R.layout.tabs_pager;
}
