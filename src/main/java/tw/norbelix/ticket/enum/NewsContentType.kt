// The kind of a news or web page under the name NewsContentActivity reads it by: the project's
// PageType. (Java cannot name this package; Kotlin can.)
package tw.norbelix.ticket.`enum`

/**
 * This is only an alias, so values pass between NewsContentType and PageType unchanged.
 */
typealias NewsContentType = model.status.PageType
