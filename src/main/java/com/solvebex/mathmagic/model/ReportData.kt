/*
 * Plain holder for one report's fields, all stored as strings that start empty.
 */
package com.solvebex.mathmagic.model

class ReportData {
    var report_id: String = ""
    var report_date: String = ""
    var time_taken: String = ""
    var score: String = ""
    var level: String = ""
    var game_id: String = ""
}
