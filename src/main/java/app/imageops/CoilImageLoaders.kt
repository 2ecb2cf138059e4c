/*
 * Moves a group of slot-table data between two SlotWriters and converts between JVM type
 * descriptor strings and JvmType objects. It also builds one shared ImageLoader on first request
 * and keeps it in a companion field. An instance implements several small callbacks:
 * type-constructor equality, rethrowing storage errors, a throttled file-descriptor check and an
 * image size filter. Shared state lives in the companion's imageLoader and in the static
 * FileDescriptorCounter fields, each guarded by its own lock. The descriptor parser and printer
 * are inverses, and isSameKey reports nulls through throwNotNullArgument.
 */
package app.imageops

import android.content.Context
import android.os.Build
import android.os.SystemClock

import androidx.fragment.app.UnmatchedBranchException

import arrays.ArrayCopy

import bitmaps.DescriptorAvailability
import bitmaps.FileDescriptorCounter

import callbacks.Listener
import callbacks.Observer
import callbacks.Receiver

import collections.EmptyList

import composition.Anchor
import composition.SlotWriter

import decoders.GifDecoderFactory
import decoders.ImageDecoderFactory

import descriptors.loader.ArrayJvmType
import descriptors.loader.JvmType
import descriptors.loader.ObjectJvmType
import descriptors.loader.PrimitiveJvmType

import features.FeatureSource

import imageloading.ComponentRegistry
import imageloading.ImageLoader
import imageloading.ImageLoaderBuilder
import imageloading.ImageLoaderFactory

import kotlin.jvm.internal.ImmutableLists

import primitives.JvmPrimitiveType

import runtime.RuntimeChecks
import runtime.SlotTableSupport

import sizefilters.SizeFilter

import sizing.ImageSize
import sizing.PixelDimension

import ixvelio.app.valvotec.ValvoTecApplication

import storage.FailureHandler
import storage.StorageException

import text.StringChecks

import typecheck.TypeConstructorEquality

import types.TypeConstructor

/**
 * Instances hold no fields of their own; checkFileLimit shares state with every other instance
 * through FileDescriptorCounter.
 */
class CoilImageLoaders : FeatureSource, TypeConstructorEquality, Listener, Observer, Receiver,
    FailureHandler, SizeFilter, DescriptorAvailability {

    companion object {

        /**
         * Process-wide cache that getImageLoader fills once; it stays null until that first call.
         */
        @JvmField
        var imageLoader: ImageLoader? = null

        @JvmField
        val instance = CoilImageLoaders()

        @JvmField
        val sharedInstance = CoilImageLoaders()

        /**
         * Monitor that getImageLoader locks while it builds the shared loader.
         */
        @JvmField
        val imageLoaderLock = CoilImageLoaders()

        @JvmField
        val defaultInstance = CoilImageLoaders()

        @JvmField
        val globalInstance = CoilImageLoaders()

        /**
         * Moves the group at index, with its nested groups, slots and anchors, from fromWriter to
         * toWriter's current position and returns the anchors that moved. Each group takes five
         * ints: offset 2 holds the parent and offset 4 holds the data index into slots.
         */
        @JvmStatic
        fun moveAnchorRange(
            fromWriter: SlotWriter,
            index: Int,
            toWriter: SlotWriter,
            updateFromCursor: Boolean,
            updateToCursor: Boolean
        ): List<Anchor> {
            // The range covers index and its descendants; for example, index 10 with a group size
            // of 4 spans groups 10..13 and ends at 14.
            val groupsToMove = fromWriter.groupSize(index)
            val sourceGroupsEnd = index + groupsToMove
            // The slot range comes from the data indexes of the first group and of the group just
            // past the range, and slotsToMove is their difference.
            val sourceSlotsStart = fromWriter.dataIndex(fromWriter.groups, fromWriter.groupIndexToAddress(index))
            val sourceSlotsEnd = fromWriter.dataIndex(fromWriter.groups, fromWriter.groupIndexToAddress(sourceGroupsEnd))
            val slotsToMove = sourceSlotsEnd - sourceSlotsStart
            // 201326592 (0xc000000) selects the marker flags of the group's info word
            val hasMarks = index >= 0 && fromWriter.groups[fromWriter.groupIndexToAddress(index) * 5 + 1] and 201326592 != 0
            // Space is opened in the destination first, so currentGroup and currentSlot point at
            // empty space that the copies below fill.
            toWriter.insertGroups(groupsToMove)
            toWriter.insertSlots(slotsToMove, toWriter.currentGroup)
            // Moving the source gaps past the range's end makes the range contiguous, so group
            // indexes equal addresses and the raw copies can use index*5 directly.
            if (fromWriter.groupGapStart < sourceGroupsEnd) {
                fromWriter.moveGroupGapTo(sourceGroupsEnd)
            }
            if (fromWriter.slotsGapStart < sourceSlotsEnd) {
                fromWriter.moveSlotGapTo(sourceSlotsEnd, sourceGroupsEnd)
            }
            val groups = toWriter.groups
            val currentGroup = toWriter.currentGroup
            // Copies five ints per group from source positions index*5 up to sourceGroupsEnd*5
            // into the destination, starting at currentGroup*5.
            ArrayCopy.copyIntRange(currentGroup * 5, index * 5, sourceGroupsEnd * 5, fromWriter.groups, groups)
            val slots = toWriter.slots
            val currentSlot = toWriter.currentSlot
            ArrayCopy.copyObjectRange(fromWriter.slots, currentSlot, slots, sourceSlotsStart, sourceSlotsEnd)
            val parent = toWriter.parent
            // Only the moved root gets the destination parent directly; the loop below shifts the
            // parents of inner groups.
            groups[currentGroup * 5 + 2] = parent
            // Shift applied to inner parent pointers and to anchor locations; for example, moving
            // index 10 to currentGroup 3 gives -7, so a parent stored as 12 becomes 5.
            val parentDelta = currentGroup - index
            val moveEnd = currentGroup + groupsToMove
            // The copied root still carries its source data index, and adding this delta to each
            // copied data index rebases it onto currentSlot.
            val dataIndexDelta = currentSlot - toWriter.dataIndex(groups, currentGroup)
            var slotsGapOwner = toWriter.slotsGapOwner
            val slotsGapLen = toWriter.slotsGapLen
            val slotsCapacity = slots.size
            for (groupAddress in currentGroup until moveEnd) {
                // The root is skipped because its parent was already set above.
                if (groupAddress != currentGroup) {
                    val parentAddress = groupAddress * 5 + 2
                    groups[parentAddress] = groups[parentAddress] + parentDelta
                }
                var newDataIndex = toWriter.dataIndex(groups, groupAddress) + dataIndexDelta
                // For groups past the gap owner, any positive index counts as lying beyond the
                // gap.
                val gapStart: Int = if (slotsGapOwner < groupAddress) 0 else toWriter.slotsGapStart
                // Indexes past the slot gap are stored as negatives counted from the array's end;
                // for example, capacity 100, gap length 20 and index 50 give -(100 - 20 - 50 + 1)
                // = -31.
                if (newDataIndex > gapStart) {
                    newDataIndex = -(slotsCapacity - slotsGapLen - newDataIndex + 1)
                }
                groups[groupAddress * 5 + 4] = newDataIndex
                // Once the loop reaches the gap owner, the owner advances on every later step and
                // ends at moveEnd.
                if (groupAddress == slotsGapOwner) {
                    slotsGapOwner++
                }
            }
            toWriter.slotsGapOwner = slotsGapOwner
            // These are positions in the source anchor list that bound the anchors inside the
            // moved range; equal positions mean there are none.
            val startAnchor = SlotTableSupport.locationOf(fromWriter.anchors, index, fromWriter.size())
            val endAnchor = SlotTableSupport.locationOf(fromWriter.anchors, sourceGroupsEnd, fromWriter.size())
            val list: List<Anchor>
            if (startAnchor < endAnchor) {
                val sourceAnchors = fromWriter.anchors
                val movedAnchors = ArrayList<Anchor>(endAnchor - startAnchor)
                for (anchorIndex in startAnchor until endAnchor) {
                    val anchor = sourceAnchors[anchorIndex]
                    // Anchors are rewritten in place, so the same objects now hold destination
                    // locations.
                    anchor.location = anchor.location + parentDelta
                    movedAnchors.add(anchor)
                }
                // The moved anchors are inserted at the position that locationOf gives for the
                // destination's current group.
                val insertIndex = SlotTableSupport.locationOf(toWriter.anchors, toWriter.currentGroup, toWriter.size())
                toWriter.anchors.addAll(insertIndex, movedAnchors)
                // Removing them from the source after the copy leaves each anchor in only one
                // writer's list.
                sourceAnchors.subList(startAnchor, endAnchor).clear()
                list = movedAnchors
            } else {
                list = EmptyList.INSTANCE
            }
            val parentIndex = fromWriter.parentOf(index)
            val anchorsRemoved: Boolean
            // With updateFromCursor the removal goes through the cursor: it enters the parent,
            // steps to index, removes the group, then closes both groups so the source cursor is
            // left balanced.
            if (updateFromCursor) {
                val hasParent = parentIndex >= 0
                if (hasParent) {
                    fromWriter.startGroup()
                    fromWriter.advanceBy(parentIndex - fromWriter.currentGroup)
                    fromWriter.startGroup()
                }
                fromWriter.advanceBy(index - fromWriter.currentGroup)
                anchorsRemoved = fromWriter.removeGroup()
                if (hasParent) {
                    fromWriter.skipToGroupEnd()
                    fromWriter.endGroup()
                    fromWriter.skipToGroupEnd()
                    fromWriter.endGroup()
                }
            } else {
                // Otherwise the groups and their slots are cut out directly, without moving the
                // source cursor.
                anchorsRemoved = fromWriter.removeGroups(index, groupsToMove)
                fromWriter.removeSlots(sourceSlotsStart, slotsToMove, index - 1)
            }
            // The range's anchors were already taken out, so any anchor reported as removed here
            // means the anchor list and the groups disagree.
            if (anchorsRemoved) {
                RuntimeChecks.fail("Unexpectedly removed anchors")
            }
            // A node-group root adds exactly one node; otherwise the nodes inside the moved root
            // are counted.
            toWriter.nodeCount = (if (SlotTableSupport.isNodeGroup(groups, currentGroup)) 1 else SlotTableSupport.countNodes(groups, currentGroup)) + toWriter.nodeCount
            // Places the destination cursor just after the inserted groups and slots.
            if (updateToCursor) {
                toWriter.currentGroup = moveEnd
                toWriter.currentSlot = currentSlot + slotsToMove
            }
            // hasMarks was read before the source was changed; when the moved groups carried
            // marks, the new parent's mark state is refreshed.
            if (hasMarks) {
                toWriter.updateContainsMark(parent)
            }
            return list
        }

        /**
         * Parses a JVM field descriptor, which must be non-empty. A primitive matches on the first
         * char of its descriptor, 'V' gives PrimitiveJvmType(null) and '[' recurses on the rest.
         * Anything else drops its first and last chars, so "[Ljava/lang/String;" becomes an array
         * of ObjectJvmType("java/lang/String").
         */
        @JvmStatic
        fun parseTypeDescriptor(representation: String): JvmType {
            val firstChar: Char = representation[0]
            var primitive: JvmPrimitiveType? = null
            for (candidate in JvmPrimitiveType.values()) {
                if (candidate.descriptor()[0] == firstChar) {
                    primitive = candidate
                    break
                }
            }
            return primitive?.let { PrimitiveJvmType(it) } ?: if (firstChar == 'V') {
                PrimitiveJvmType(null)
            } else if (firstChar == '[') {
                ArrayJvmType(parseTypeDescriptor(representation.substring(1)))
            } else {
                if (firstChar == 'L') {
                    StringChecks.endsWith(representation, ';')
                }
                ObjectJvmType(representation.substring(1, representation.length - 1))
            }
        }

        /**
         * Always throws; index 1 names parameter b in the message, and any other index names a.
         */
        @JvmStatic
        fun throwNotNullArgument(argumentIndex: Int): Nothing {
            val message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                if (argumentIndex != 1) "a" else "b", "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil\$1", "equals"
            )
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun objectTypeOf(internalName: String): ObjectJvmType = ObjectJvmType(internalName)

        /**
         * Builds the shared loader at most once using double-checked locking on imageLoaderLock;
         * later calls return the cached one. If the application context implements
         * ImageLoaderFactory, it is cast to the app's application class and given a registry whose
         * only non-empty list holds one decoder factory: ImageDecoderFactory from API 28 on,
         * GifDecoderFactory below that. Otherwise a default loader is built from the given
         * context.
         */
        @JvmStatic
        fun getImageLoader(context: Context): ImageLoader {
            if (imageLoader == null) {
                synchronized(imageLoaderLock) {
                    if (imageLoader == null) {
                        val applicationContext = context.applicationContext
                        val factory = applicationContext as? ImageLoaderFactory
                        imageLoader = if (factory != null) {
                            val application = factory as ValvoTecApplication
                            val imageLoaderBuilder = ImageLoaderBuilder(application)
                            imageLoaderBuilder.components = ComponentRegistry(
                                ImmutableLists.copyOf(ArrayList()),
                                ImmutableLists.copyOf(ArrayList()),
                                ImmutableLists.copyOf(ArrayList()),
                                ImmutableLists.copyOf(ArrayList()),
                                ImmutableLists.copyOf(
                                    arrayListOf(
                                        if (Build.VERSION.SDK_INT >= 28) ImageDecoderFactory()
                                        else GifDecoderFactory()
                                    )
                                )
                            )
                            imageLoaderBuilder.build()
                        } else {
                            ImageLoaderBuilder(context).build()
                        }
                    }
                }
            }
            return imageLoader!!
        }

        /**
         * Inverse of parseTypeDescriptor: each array level adds '[', a null primitive gives "V"
         * and objects are wrapped as L…;, so ArrayJvmType(ObjectJvmType("a/B")) gives "[La/B;".
         * Any other subtype throws.
         */
        @JvmStatic
        fun toTypeDescriptor(type: JvmType): String = when (type) {
            is ArrayJvmType -> "[" + toTypeDescriptor(type.elementType)
            is PrimitiveJvmType -> type.primitive?.descriptor() ?: "V"
            is ObjectJvmType -> "L${type.internalName};"
            else -> throw UnmatchedBranchException(14)
        }
    }

    /**
     * A null first argument is reported with index 0 and a null second with index 1; otherwise the
     * two are compared with equals.
     */
    override fun isSameKey(first: TypeConstructor?, second: TypeConstructor?): Boolean {
        if (first == null) {
            throwNotNullArgument(0)
        }
        if (second == null) {
            throwNotNullArgument(1)
        }
        return first == second
    }

    /**
     * Rethrows the exception unchanged, so this never returns a value.
     */
    override fun transform(exception: StorageException): Any {
        throw exception
    }

    /**
     * A throttled check that all instances share through FileDescriptorCounter under its lock. A
     * rescan happens when the pre-increment count reaches 30, which is the 31st call after a
     * reset, or when more than 30000 ms have passed since the last rescan; otherwise the cached
     * answer is returned.
     */
    override fun checkFileLimit(): Boolean {
        synchronized(FileDescriptorCounter.LOCK) {
            val attempts = FileDescriptorCounter.checkCount++
            if (attempts >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000) {
                FileDescriptorCounter.checkCount = 0
                FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                var fileArray = FileDescriptorCounter.descriptorDir.list()
                // A null listing counts as zero entries, which makes descriptors available.
                if (fileArray == null) fileArray = arrayOf<String>()
                // Descriptors count as available while the directory lists fewer than 800 entries,
                // so 799 gives true and 800 gives false.
                FileDescriptorCounter.hasAvailable = fileArray.size < 800
            }
            return FileDescriptorCounter.hasAvailable
        }
    }

    /**
     * True only if both dimensions exceed 100. A dimension that is not a PixelDimension counts as
     * Int.MAX_VALUE and passes, so 200 by 50 px fails while 200 px by a non-pixel height passes.
     */
    override fun isBothComplex(size: ImageSize): Boolean {
        val width = size.width
        val height = size.height
        return ((if (width is PixelDimension) width.px else Int.MAX_VALUE) > 100) &&
            ((if (height is PixelDimension) height.px else Int.MAX_VALUE) > 100)
    }

    override fun getFeatureName(): String = "REMOVE_BACKGROUND"
}
