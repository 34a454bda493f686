/*
 * Compares per-group document tallies for a business. One method finds the single group whose
 * total rose between two snapshots. The other reports which required group names still count
 * documents not awaiting retry. Both walk their inputs in iteration order.
 */
package me.didit.sdk.features.kyb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.didit.sdk.models.kyb.KybDocumentGroupStatus;

import unnamed.CollectionUtils;
import unnamed.EmptySets;
import unnamed.MapFactory;

public final class KybDocumentGroupsKt {
    public static final String newlyFiledDocumentGroup(Map<String, KybDocumentGroupStatus> previous, Map<String, KybDocumentGroupStatus> current) {
        Object obj = null;
        // Either snapshot being null means no comparison, so null is returned.
        if (previous == null || current == null) {
            return null;
        }
        Map linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, KybDocumentGroupStatus> entry : current.entrySet()) {
            String key = entry.getKey();
            KybDocumentGroupStatus value = entry.getValue();
            // A group absent from previous counts as total 0, so any new group holding a document
            // counts as grown. For example, previous {A:2} and current {A:3, B:1} grows both A and
            // B, and the result is null.
            KybDocumentGroupStatus kybDocumentGroupStatus = previous.get(key);
            int i = 0;
            if (kybDocumentGroupStatus != null) {
                i = kybDocumentGroupStatus.getTotal();
            }
            if (value.getTotal() > i) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Only a single newly grown group is reported; none or several yield null.
        Iterable keys = (Iterable) linkedHashMap.keySet();
        if (keys instanceof List) {
            List keyList = (List) keys;
            if (keyList.size() == 1) {
                obj = keyList.get(0);
            }
        } else {
            Iterator it = keys.iterator();
            if (it.hasNext()) {
                Object next = it.next();
                if (!it.hasNext()) {
                    obj = next;
                }
            }
        }
        return (String) obj;
    }

    public static final Set<String> satisfiedDocumentGroups(Map<String, KybDocumentGroupStatus> map, List<String> list) {
        list.getClass();
        // A null status map means no group is satisfied.
        if (map == null) {
            return EmptySets.INSTANCE;
        }

        Map groupingBy = new LinkedHashMap();

        for (Map.Entry<String, KybDocumentGroupStatus> entry : map.entrySet()) {
            // Upper-casing with Locale.ROOT keeps bucket keys independent of the device language.
            String obj = entry.getKey().toUpperCase(Locale.ROOT);
            obj.getClass();
            Object obj2 = groupingBy.get(obj);
            if (obj2 == null) {
                obj2 = new ArrayList();
                groupingBy.put(obj, obj2);
            }
            java.util.List list2 = (java.util.List) obj2;
            // Documents awaiting retry do not count. Total 2 with 3 retries is clamped to 0, so it
            // cannot pull a same-named bucket below zero.
            int remaining = entry.getValue().getTotal() - entry.getValue().getRetryRequested();
            if (remaining < 0) remaining = 0;
            list2.add(Integer.valueOf(remaining));
        }

        Map groupingBy2 = new LinkedHashMap(MapFactory.mapCapacity(groupingBy.size()));
        for (Map.Entry entry : (Set<Map.Entry>)groupingBy.entrySet()) {
            // Keys that differ only in case add up.
            groupingBy2.put(entry.getKey(), kotlin.collections.CollectionsKt.sumOfInt((Iterable<Integer>) entry.getValue()));
        }

        Collection filter = new ArrayList();
        for (Object obj : list) {
            // Required names are matched case-insensitively but returned as spelled in the list.
            // For example, map {cert: total 2, retry 1} with list [CERT, Id] gives {CERT}, since
            // ID has no bucket.
            String obj3 = ((String) obj).toUpperCase(Locale.ROOT);
            obj3.getClass();
            Integer num = (Integer) groupingBy2.get(obj3);
            if ((num != null ? num : 0) > 0) {
                filter.add(obj);
            }
        }

        return CollectionUtils.toSet((Iterable) filter);
    }
}
