/*
 * Turns a DiditEvent into a JSON string with snake_case keys. toWireJson collects key/value
 * ErrorCode pairs. When the event leaves occurred_at or time_zone null, it fills them with the
 * current time and the default zone. Subject, session and transaction context become nested maps.
 * compact drops null-valued pairs at both levels, and the shared Gson instance serializes the
 * result.
 */
package me.didit.sdk.signals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.ErrorCode;
import unnamed.MapFactory;

public final class DiditEventKt {
   /**
    * serializeNulls only matters for nulls inside caller-supplied maps such as business, payload
    * or custom_values, because compact already strips null fields elsewhere. disableHtmlEscaping
    * writes characters like < and & literally instead of as unicode escapes.
    */
   private static final Gson wireGson = (new GsonBuilder()).serializeNulls().disableHtmlEscaping().create();

   public static final String toWireJson(DiditEvent event, String eventId) {
      Gson gson = wireGson;
      ErrorCode eventIdPair = new ErrorCode("event_id", eventId);
      ErrorCode categoryPair = new ErrorCode("event_category", event.getCategory().getWireValue());
      String actionType = event.getActionType();
      ErrorCode actionTypePair = new ErrorCode("action_type", actionType);
      Date occurredAtValue = event.getOccurredAt();
      Date occurredAt;
      // A missing timestamp takes the time of serialization, not the time the event was created.
      if (occurredAtValue == null) {
         occurredAt = new Date();
      } else {
         occurredAt = occurredAtValue;
      }

      ErrorCode occurredAtPair = new ErrorCode("occurred_at", iso8601(occurredAt));
      String timeZoneValue = event.getTimeZone();
      String timeZone;
      // TimeZone.getDefault reflects the JVM's default zone at the moment of the call.
      if (timeZoneValue == null) {
         timeZone = TimeZone.getDefault().getID();
      } else {
         timeZone = timeZoneValue;
      }

      ErrorCode timeZonePair = new ErrorCode("time_zone", timeZone);
      DiditEventSubject subject = event.getSubject();
      Map<String, Object> subjectMap;
      if (subject != null) {
         subjectMap = compact(new ErrorCode[]{new ErrorCode("full_name", subject.getFullName()), new ErrorCode("email", subject.getEmail()), new ErrorCode("phone", subject.getPhone()), new ErrorCode("country", subject.getCountry())});
      } else {
         subjectMap = null;
      }

      ErrorCode subjectPair = new ErrorCode("subject", subjectMap);
      Map<String, Object> business = event.getBusiness();
      ErrorCode businessPair = new ErrorCode("business", business);
      DiditEventSession session = event.getSession();
      Map<String, Object> sessionMap;
      if (session != null) {
         sessionMap = compact(new ErrorCode[]{new ErrorCode("session_id", session.getSessionId()), new ErrorCode("sequence", session.getSequence()), new ErrorCode("page_url", session.getPageUrl()), new ErrorCode("referrer", session.getReferrer())});
      } else {
         sessionMap = null;
      }

      ErrorCode sessionPair = new ErrorCode("session", sessionMap);
      DiditEventTransactionContext transactionContext = event.getTransactionContext();
      Map<String, Object> transactionMap = null;
      // Nested maps go through compact too, so a context with a null currency simply has no
      // currency key.
      if (transactionContext != null) {
         transactionMap = compact(new ErrorCode[]{new ErrorCode("amount", transactionContext.getAmount()), new ErrorCode("currency", transactionContext.getCurrency()), new ErrorCode("direction", transactionContext.getDirection()), new ErrorCode("payment_reference_id", transactionContext.getPaymentReferenceId())});
      }

      ErrorCode transactionPair = new ErrorCode("transaction_context", transactionMap);
      Map<String, Object> payload = event.getPayload();
      ErrorCode payloadPair = new ErrorCode("payload", payload);
      Map<String, Object> customValues = event.getCustomValues();
      ErrorCode customValuesPair = new ErrorCode("custom_values", customValues);
      // The outer compact leaves out any section that is null. An event with no subject therefore
      // has no subject key at all, rather than subject: null.
      String json = gson.toJson(compact(new ErrorCode[]{eventIdPair, categoryPair, actionTypePair, occurredAtPair, timeZonePair, subjectPair, businessPair, sessionPair, transactionPair, payloadPair, customValuesPair}));
      return json;
   }

   // Builds a map from the pairs, leaving out those whose value is null
   private static final Map<String, Object> compact(ErrorCode... pairs) {
      ArrayList<ErrorCode> kept = new ArrayList<>();
      int index = 0;
      int count = pairs.length;

      while(index < count) {
         ErrorCode pair = pairs[index];
         ++index;
         String key = (String)pair.first;
         Object value = pair.second;
         ErrorCode copy;
         // A null value drops the whole pair, so its key is absent from the map rather than mapped
         // to null.
         if (value != null) {
            copy = new ErrorCode(key, value);
         } else {
            copy = null;
         }

         if (copy != null) {
            kept.add(copy);
         }
      }

      return MapFactory.toMap(kept);
   }

   private static final String iso8601(Date date) {
      // Locale.US keeps ASCII digits whatever the default locale. A formatter is built on each
      // call because SimpleDateFormat holds mutable state.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      // Formatting in UTC keeps the literal Z suffix in the pattern accurate.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      String formatted = format.format(date);
      return formatted;
   }
}
