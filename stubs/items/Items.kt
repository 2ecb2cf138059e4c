// Stand-ins for the item kinds app/di2/ModuleDefinition's predicates test (variants 5, 6, 8 and 9);
// no file of the first commit holds them or makes one, so they declare no members.
package items

interface ItemEvent

interface PrimaryItem

interface SecondaryItem
