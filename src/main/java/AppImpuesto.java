import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;


/*
Programa principal. Genera el Applet de Pago en Línea
*/
/**
 * Contiene todo el proceso principal del applet de la aplicacion
 */
/**
 * Applet for capturing a tax payment. mInit lays out the RFC row, the taxpayer and tax grid, the
 * detail list and the totals grid.
 */
public class AppImpuesto extends Applet {

  /** letras */
  private static final String sLetras = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * This field is static, so every instance of this class in the same class loader shares it. It
	 * starts as "M".
	 */
	private static String sTipoPersona = "M";

  /** constante de periodo mensual */
  private static final String PERIODO_MENSUAL = "MM";

  /** constante de periodo trimestral */
  private static final String PERIODO_TRIMESTRAL = "TT";

  /** constante de periodo cuatrimestral */
  private static final String PERIODO_CUATRIMESTRAL = "CC";

  /** constante de periodo semestral tipo A */
  private static final String PERIODO_SEMESTRALA = "SA";

  /** constante de periodo semestral tipo B */
  private static final String PERIODO_SEMESTRALB = "SB";

  /** constante de periodo de ajuste */
  private static final String PERIODO_AJUSTE = "EE";

    /**
     * Static, so every applet instance loaded by the same class loader shares it, and the last
     * mInit to run sets it. It is null when the page supplies no FechaServer parameter.
     */
    private static String sFechaServer = ""; 
	// Fecha Servidor-
	// sistema
	private int iMaxConceptos = 0;

		 //-Maximo de conceptos

  /** contador de renglon global */
  private int iRengActual = 0;

  /** contador de renglon base */
  private int iRengActualBase = 0;

  /** indice del concepto actual */
  private int iConceptoActual = 0;

  /** longitud maxima de las lineas */
  private static final int iLargoLinea = 44;

  /** mensaje */
  private String sMensaje = "";

  /** cadena de texto para impresion */
  private String sImpresion = "";

  /** cadena original */
  private String sCadenaOriginal = "";

  /** vector para guardar datos */
  private Vector vConceptoPeriodo = new Vector(10, 10);

  /** bandera de alerta */
  private boolean bAlert = false;

  /** matriz para identificar los campos de las tablas */
  private String[][] aCargosG = { {"0", "Total de Contribuciones","A Favor","A Cargo","Parte Actualizada","Recargos","Multa por Corrección"},
                                           {"1", "10108", null, "10104", "10105", "10106", "10107"},
                                           {"2", "12608", null, "12604", "12605", "12606", "12607"},
                                           {"3", "12708", null, "12704", "12705", "12706", "12707"},
                                           {"4", "10208", null, "10204", "10205", "10206", "10207"},
                                           {"5", "10308", null, "10304", "10305", "10306", "10307"},
                                           {"6", "10408", null, "10404", "10405", "10406", "10407"},
                                           {"7", "10508", null, "10504", "10505", "10506", "10507"},
                                           {"8", "10608", null, "10604", "10605", "10606", "10607"},
                                           {"9", "10708", null, "10704", "10705", "10706", "10707"},
                                           {"10", "10808", null, "10804", "10805", "10806", "10807"},
                                           {"11", "10908", null, "10904", "10905", "10906", "10907"},
                                           {"12", "11008", null, "11004", "11005", "11006", "11007"},
                                           {"13", "11108", null, "11104", "11105", "11106", "11107"},
                                           {"14", "11208", null, "11204", "11205", "11206", "11207"},
                                           {"15", "11308", null, "11304", "11305", "11306", "11307"},
                                           {"16", "11408", null, "11404", "11405", "11406", "11407"},
                                           {"17", "11508", null, "11504", "11505", "11506", "11507"},
                                           {"18", "11608", null, "11604", "11605", "11606", "11607"},
                                           {"19", "11708", null, "11704", "11705", "11706", "11707"},
                                           {"20", "11808", null, "11804", "11805", "11806", "11807"},
                                           {"21", "11908", "11903", "11904", "11905", "11906", "11907"},
                                           {"22", "13408", "13403", "13404", "13405", "13406", "13407"},
                                           {"23", "12008", null, "12004", "12005", "12006", "12007"},
                                           {"24", "12108", null, "12104", "12105", "12106", "12107"},
                                           {"25", "12208", "12203", "12204", "12205", "12206", "12207"},
                                           {"26", "12808", "12803", "12804", "12805", "12806", "12807"},
                                           {"27", "12908", "12903", "12904", "12905", "12906", "12907"},
                                           {"28", "12308", null, "12304", "12305", "12306", "12307"},
                                           {"29", "12408", "12403", "12404", "12405", "12406", "12407"},
                                           {"30", "13008", null, "13004", "13005", "13006", "13007"},
                                           {"31", "13108", "13103", "13104", "13105", "13106", "13107"},
                                           {"32", "12508", null, "12504", "12505", "12506", "12507"},
                                           {"33", "13208", null, "13204", "13205", "13206", "13207"},
                                           {"34", "13308", null, "13304", "13305", "13306", "13307"},
                                           {"35", "13608", null, "13604", "13605", "13606", "13607"},
                                           {"36", "13708", null, "13704", "13705", "13706", "13707"},
                                           {"37", "13808", null, "13804", "13805", "13806", "13807"},
                                           {"38", "13908", null, "13904", "13905", "13906", "13907"},
                                           {"39", "14008", null, "14004", "14005", "14006", "14007"},
                                           {"40", "14108", null, "14104", "14105", "14106", "14107"},
                                           {"41", "14308", null, "14304", "14305", "14306", "14307"}};

  /** matriz para identificar los campos de las tablas */
  private String[][] aAplicacionesG = { {"0", "Total de aplicaciones","Crédito al Salario","Compensaciones","Crédito IEPS Diesel sector primario y minero","Diesel Automotriz para transporte público","Uso de infraestructura carretera de cuota","Producción de agave","Otros Estímulos","Certificados TESOFE"},
                                             {"1", "10116", "10109", "10114", "10110", "10124", "10125", null, "10112", "10113"},
                                             {"2", "12616", "12609", "12614", "12610", "12624", "12625", null, "12612", "12613"},
                                             {"3", "12716", "12709", "12714", "12710", "12724", "12725", null, "12712", "12713"},
                                             {"4", "10216", "10209", "10214", "10210", null, null, null, "10212", "10213"},
                                             {"5", "10316", "10309", "10314", "10310", "10324", "10325", null, "10312", "10313"},
                                             {"6", "10416", "10409", "10414", "10410", "10424", "10425", null, "10412", "10413"},
                                             {"7", "10516", "10509", "10514", "10510", "10524", "10525", null, "10512", "10513"},
                                             {"8", "10616", "10609", "10614", "10610", "10624", "10625", null, "10612", "10613"},
                                             {"9", "10716", "10709", "10714", "10710", "10724", "10725", null, "10712", "10713"},
                                             {"10", "10816", "10809", "10814", "10810", "10824", "10825", null, "10812", "10813"},
                                             {"11", "10916", "10909", "10914", "10910", "10924", "10925", null, "10912", "10913"},
                                             {"12", "11016", "11009", "11014", "11010", "11024", null, null, "11012", "11013"},
                                             {"13", "11116", "11109", "11114", "11110", "11124", null, null, "11112", "11113"},
                                             {"14", "11216", "11209", "11214", "11210", "11224", null, null, "11212", "11213"},
                                             {"15", "11316", "11309", "11314", "11310", "11324", null, null, "11312", "11313"},
                                             {"16", "11416", "11409", "11414", "11410", "11424", null, null, "11412", "11413"},
                                             {"17", "11516", "11509", "11514", "11510", "11524", null, null, "11512", "11513"},
                                             {"18", "11616", "11609", "11614", "11610", "11624", null, null, "11612", "11613"},
                                             {"19", "11716", "11709", "11714", "11710", "11724", "11725", null, "11712", "11713"},
                                             {"20", "11816", "11809", "11814", null, null, null, null, "11812", "11813"},
                                             {"21", "11916", "11909", "11914", "11910", "11924", null, null, "11912", "11913"},
                                             {"22", "13416", "13409", "13414", "13410", "13424", null, null, "13412", "13413"},
                                             {"23", "12016", null, null, null , null , null, null, "12012", "12013"},
                                             {"24", "12116", "12109", null, null, null , null, null, "12112", "12113"},
                                             {"25", "12216", null, "12214", null , null , null, "12226", "12212", "12213"},
                                             {"26", "12816", null, "12814", null , null , null, null, "12812", "12813"},
                                             {"27", "12916", null, "12914", null , null, null, null, "12912", "12913"},
                                             {"28", "12316", null, "12314", null , null, null, null, "12312", "12313"},
                                             {"29", "12416", null, "12414", null , null, null, null, "12412", "12413"},
                                             {"30", "13016", null, "13014", null , null, null, null, "13012", "13013"},
                                             {"31", "13116", null, "13114", null , null, null, null, "13112", "13113"},
                                             {"32", "12516", null, null, null , null, null, null, "12512", "12513"},
                                             {"33", "13216", null, "13214", "13210", "13224", null, null, "13212", "13213"},
                                             {"34", "13316", null, "13314", null , null, null, null, "13312", "13313"},
                                             {"35", "13616", "13609", "13614", "13610", "13624", "13625", null, "13612", "13613"},
                                             {"36", "13716", "13709", "13714", "13710", "13724", "13725", null, "13712", "13713"},
                                             {"37", "13816", "13809", "13814", "13810", "13824", null, null, "13812", "13813"},
                                             {"38", "13916", "13909", "13914", "13910", "13924", "13925", null, "13912", "13913"},
                                             {"39", "14016", "14009", "14014", "14010", "14024", null, null, "14012", "14013"},
                                             {"40", "14116", "14109", "14114", "14110", "14124", null, null, "14112", "14113"},
                                             {"41", "14316", "14309", "14314", "14310", "14324", "14325", null, "14312", "14313"}};

  /** matriz para identificar los campos de las tablas */
  private String[][] aImpuestosG = { { "0", "Clave", "Nombre del Concepto", "Período", "Ejercicio", "Tipo de Pago", "Monto pagado con anterioridad", "Fecha del pago realizado con anterioridad", "Cantidad a Cargo", "Importe de la 1ra. Parcialidad", "Importe sin la 1ra. Parcialidad", "Cantidad a favor", "Cantidad a Pagar", "TipoPersona", "PeriodosM", "PeriodosF", "Exclusiones", "Trimestre", "TipoImp"},
                      {"1", "10101", "ISR personas morales", "10102", "10127", "10122", "10115", "10123", "10117", "10118", "10119", "10121", "10120", "M", "11001", "11001", "2,3", "A", "1"},
                      {"2", "12601", "ISR personas morales, régimen simplificado. Impuesto propio", "12602", "12627", "12622", "12615", "12623", "12617", "12618", "12619", "12621", "12620", "M", "11011", "11011", "1,4", "P", "1"},
                      {"3", "12701", "ISR personas morales, régimen simplificado. Impuesto de sus integrantes", "12702", "12727", "12722", "12715", "12723", "12717", "12718", "12719", "12721", "12720", "M", "11011", "11011", "1,4", "P", "1"},
                      {"4", "10201", "ISR por consolidación", "10202", "10227", "10222", "10215", "10223", "10217", "10218", "10219", "10221", "10220", "M", "10000", "10000", "2,3", null, "1"},
                      {"5", "10301", "ISR por dividendos", "10302", "10327", "10322", "10315", "10323", "10317", "10318", "10319", "10321", "10320", "M", "10000", "10000", null, null, "1"},
                      {"6", "10401", "ISR por fondos de pensiones o jubilaciones y primas de antigüedad", "10402", "10427", "10422", "10415", "10423", "10417", "10418", "10419", "10421", "10420", "M", "10000", "10000", null, null, "1"},
                      {"7", "10501", "ISR personas físicas. Actividad empresarial y profesional", "10502", "10527", "10522", "10515", "10523", "10517", "10518", "10519", "10521", "10520", "F", "11010", "11010", "8,9", "P", "1"},
                      {"8", "10601", "ISR personas físicas. Actividad empresarial. Régimen intermedio", "10602", "10627", "10622", "10615", "10623", "10617", "10618", "10619", "10621", "10620", "F", "11010", "11010", "7,9", "P", "1"},
                      {"9", "10701", "ISR personas físicas. Actividad empresarial. Pequeños contribuyentes", "10702", "10727", "10722", "10715", "10723", "10717", "10718", "10719", "10721", "10720", "F", "00010", "00010", "7,8", null, "1"},
                      {"10", "10801", "ISR personas físicas. Arrendamiento de inmuebles (uso o goce)", "10802", "10827", "10822", "10815", "10823", "10817", "10818", "10819", "10821", "10820", "F", "11000", "11000", null, "N", "1"},
                      {"11", "10901", "ISR personas físicas. De los demás ingresos", "10902", "10927", "10922", "10915", "10923", "10917", "10918", "10919", "10921", "10920", "F", "11010", "11010", null, "P", "1"},
                      {"12", "11001", "ISR retenciones por salarios", "11002", "11027", "11022", "11015", "11023", "11017", null, null, "11021", "11020", "A", "11000", "11000", null, "P", "1"},
                      {"13", "11101", "ISR retenciones por asimilados a salarios", "11102", "11127", "11122", "11115", "11123", "11117", null, null, "11121", "11120", "A", "11000", "11000", null, "P", "1"},
                      {"14", "11201", "ISR retenciones por servicios profesionales", "11202", "11227", "11222", "11215", "11223", "11217", null, null, "11221", "11220", "M", "11000", "11000", null, "P", "1"},
                      {"15", "11301", "ISR por pagos por cuenta de terceros o retenciones por arrendamiento de inmuebles", "11302", "11327", "11322", "11315", "11323", "11317", null, null, "11321", "11320", "M", "11100", "11100", null, "P", "1"},
                      {"16", "11401", "ISR retenciones por intereses", "11402", "11427", "11422", "11415", "11423", "11417", null, null, "11421", "11420", "M", "11000", "11000", null, "P", "1"},
                      {"17", "11501", "ISR otras retenciones", "11502", "11527", "11522", "11515", "11523", "11517", null, null, "11521", "11520", "A", "11000", "11000", null, "P", "1"},
                      {"18", "11601", "ISR retenciones por pagos al extranjero", "11602", "11627", "11622", "11615", "11623", "11617", null, null, "11621", "11620", "A", "10000", "10000", null, null, "1"},
                      {"19", "11701", "Impuesto al activo", "11702", "11727", "11722", "11715", "11723", "11717", "11718", "11719", "11721", "11720", "A", "11111", "11010", null, "A", "2"},
                      {"20", "11801", "Impuesto al activo por consolidación", "11802", "11827", "11822", "11815", "11823", "11817", "11818", "11819", "11821", "11820", "M", "10000", "10000", "41", null, "2"},
                      {"21", "11901", "Impuesto al valor agregado", "11902", "11927", "11922", "11915", "11923", "11917", null, null, "11921", "11920", "A", "11111", "11010", "23", "N", "3"},
                      {"22", "13401", "IVA ajuste", "13402", "13427", "13422", "13415", "13423", "13417", null, null, "13421", "13420", "A", "00000", "00000", "23", null, "3"},
                      {"23", "12001", "IVA actos accidentales", "12002", "12027", "12022", "12015", "12023", "12017", null, null, "12021", "12020", "A", "10000", "10000", "21,22", null, "3"},
                      {"24", "12101", "IVA retenciones", "12102", "12127", "12122", "12115", "12123", "12117", null, null, "12121", "12120", "A", "11010", "11010", null, "N", "3"},
                      {"25", "12201", "IEPS por bebidas alcohólicas", "12202", "12227", "12222", "12215", "12223", "12217", null, null, "12221", "12220", "A", "10000", "10000", null, null, "4"},
                      {"26", "12801", "IEPS por cerveza", "12802", "12827", "12822", "12815", "12823", "12817", null, null, "12821", "12820", "A", "10000", "10000", null, null, "4"},
                      {"27", "12901", "IEPS por bebidas refrescantes", "12902", "12927", "12922", "12915", "12923", "12917", null, null, "12921", "12920", "A", "10000", "10000", null, null, "4"},
                      {"28", "12301", "IEPS por alcohol y alcohol desnaturalizado", "12302", "12327", "12322", "12315", "12323", "12317", null, null, "12321", "12320", "A", "10000", "10000", null, null, "4"},
                      {"29", "12401", "IEPS por tabacos labrados", "12402", "12427", "12422", "12415", "12423", "12417", null, null, "12421", "12420", "A", "10000", "10000", null, null, "4"},
                      {"30", "13001", "IEPS por telecomunicaciones", "13002", "13027", "13022", "13015", "13023", "13017", null, null, "13021", "13020", "A", "10000", "10000", null, null, "4"},
                      {"31", "13101", "IEPS por aguas, refrescos y sus concentrados", "13102", "13127", "13122", "13115", "13123", "13117", null, null, "13121", "13120", "A", "10000", "10000", null, null, "4"},
                      {"32", "12501", "IEPS retenciones", "12502", "12527", "12522", "12515", "12523", "12517", null, null, "12521", "12520", "A", "10000", "10000", null, null, "4"},
                      {"33", "13201", "Impuesto sustitutivo del crédito al salario", "13202", "13227", "13222", "13215", "13223", "13217", "13218", "13219", "13221", "13220", "A", "10000", "10000", null, null, "5"},
                      {"34", "13301", "Impuesto a la venta de bienes y servicios suntuarios", "13302", "13327", "13322", "13315", "13323", "13317", null, null, "13321", "13320", "A", "11011", "10010", null, "A", "6"},
                      {"35", "13601", "ISR  personas físicas. Salarios", "13602", "13627", "13622", "13615", "13623", "13617", "13618", "13619", "13621", "13620", "F", "10000", "10000", null, null, "1"},
                      {"36", "13701", "ISR  enajenación de bienes", "13702", "13727", "13722", "13715", "13723", "13717", "13718", "13719", "13721", "13720", "A", "11000", "11000", null, "N", "1"},
                      {"37", "13801", "ISR  fedatarios públicos y retenciones.  Enajenación de bienes", "13802", "13827", "13822", "13815", "13823", "13817", null, null, "13821", "13820", "A", "10000", "10000", null, null, "1"},
                      {"38", "13901", "ISR  personas físicas. Adquisición de bienes", "13902", "13927", "13922", "13915", "13923", "13917", "13918", "13919", "13921", "13920", "F", "10000", "10000", null, null, "1"},
                      {"39", "14001", "ISR  fedatarios públicos. Adquisición  de bienes", "14002", "14027", "14022", "14015", "14023", "14017", null, null, "14021", "14020", "F", "10000", "10000", null, null, "1"},
                      {"40", "14101", "ISR  retenciones por premios", "14102", "14127", "14122", "14115", "14123", "14117", null, null, "14121", "14120", "A", "10000", "10000", null, null, "1"},
                      {"41", "14301", "Impuesto al activo. Impuesto de los integrantes de personas morales del régimen simplificado", "14302", "14327", "14322", "14315", "14323", "14317", "14318", "14319", "14321", "14320", "M", "10011", "10011", "20", null, "2"}};

/**
 * Non-ASCII characters in the tables below are written as octal escapes, so the source stays ASCII
 * whatever the file encoding.
 */
  /**
   * Each row holds the code, the label, the frequency group and the start and end months as MMMM.
   * For example, "0709" is July through September. Some SB rows cross the year end: "0801" runs
   * August to January. The EE row uses "0000" because it has no month range.
   */
  private String[][] aPeriodosG =
  {
    {"001", "Enero", "MM", "0101"}, 
    {"002", "Febrero", "MM", "0202"}, 
    {"003", "Marzo", "MM", "0303"},
    {"004", "Abril ", "MM", "0404"}, 
    {"005", "Mayo", "MM", "0505"}, 
    {"006", "Junio", "MM", "0606"},
    {"007", "Julio", "MM", "0707"}, 
    {"008", "Agosto", "MM", "0808"}, 
    {"009", "Septiembre", "MM", "0909"},
    {"010", "Octubre", "MM", "1010"}, 
    {"011", "Noviembre", "MM", "1111"}, 
    {"012", "Diciembre", "MM", "1212"},
    {"013", "1\272 Enero-Marzo", "TT", "0103"}, 
    {"014", "2\272 Abril-Junio", "TT", "0406"}, 
    {"015", "3\272 Julio-Septiembre", "TT", "0709"},
    {"016", "4\272 Octubre-Diciembre", "TT", "1012"}, 
    {"017", "1\272 Enero-Abril", "CC", "0104"}, 
    {"018", "2\272 Mayo-Agosto", "CC", "0508"},
    {"019", "3\272 Septiembre-Diciembre", "CC", "0912"}, 
    {"020", "1\272 Enero-Junio", "SA", "0106"}, 
    {"021", "2\272 Julio-Diciembre", "SA", "0712"},
    {"022", "Enero-Junio", "SB", "0106"}, 
    {"023", "Febrero-Julio", "SB", "0207"}, 
    {"024", "Marzo-Agosto", "SB", "0308"},
    {"025", "Abril-Septiembre", "SB", "0409"}, 
    {"026", "Mayo-Octubre", "SB", "0510"}, 
    {"027", "Junio-Noviembre", "SB", "0611"},
    {"028", "Julio-Diciembre", "SB", "0712"}, 
    {"029", "Agosto-Enero", "SB", "0801"}, 
    {"030", "Septiembre-Febrero", "SB", "0902"},
    {"031", "Octubre-Marzo", "SB", "1003"}, 
    {"032", "Noviembre-Abril", "SB", "1104"}, 
    {"033", "Diciembre-Mayo", "SB", "1205"},
    {"034", "Ajuste del Ejercicio", "EE", "0000"}
  };

  /**
   * Row 0 is a header row, so data rows start at index 1. Columns are row index, field key and
   * label.
   */
  private String[][] aCabeceraG =
  {
    {"0", "cve", "Descripci\363n"}, 
    {"1", "10001", "R.F.C."}, 
    {"2", "10003", "Apellido Paterno"},
    {"3", "10004", "Apellido Materno"}, 
    {"4", "10005", "Nombre"}, 
    {"5", "10006", "Denominaci\363n o Raz\363n Social"},
    {"6", "10017", "Total efectivamente pagado"}
  };
  
  /**
   * Row 0 is a header row, so tax types start at index 1.
   */
  private String[][] aTipoImpG =
  {
    {"0", "Descripci\363n"}, 
    {"1", "Impuesto Sobre la Renta"}, 
    {"2", "Impuesto al Activo"}, 
    {"3", "Impuesto al Valor Agregado"}, 
    {"4", "Impuesto Especial Sobre Producci\363n y Servicios"}, 
    {"5", "Impuesto Sustitutivo del Cr\351dito al Salario"}, 
    {"6", "Impuesto a la Venta de Bienes y Servicios Suntuarios"}
  };
  
  /**
   * Row 0 is a header row. The cve column runs from 0 to 2, which is one less than the row index.
   */
  private String[][] aTipoPagoG =
  {
    {"0", "cve", "Descripci\363n"}, 
    {"1", "0", "Normal"}, 
    {"2", "1", "Complementaria"}, 
    {"3", "2", "Correcci\363n Fiscal"}
  };
  
    /**
     * Each entry lines up by index with a row of lstDatos; the item listener reads the entry at
     * the selected list index.
     */
    private Vector vDatos = new Vector(100, 10);
    /**
     * Holds one itemCargoAbono per row of lstCargoAbono, in the same order. Both are always added
     * to and removed from at the same index.
     */
    private Vector vCargoAbono = new Vector(10, 10);
	private int aConceptoPersona[] = null;    		//Conceptos por persona
    private int[] aCtrlPeriodo = null;   // Almacena que Periodo_CUR pertenece a cada Posición Seleccionada en el ScrollBox
    //Campos fijos en el Applet.
    private TextField txtRfc	= new TextField();		// RFC Cliente Info.
    private TextField txtRazon		= new TextField();	// Razon Social Cliente Info.	
    private TextField txtPaterno	= new TextField();	// Apellido Paterno Cliente Info.
    private TextField txtMaterno	= new TextField();	// Apellido Materno Cliente Info.		
    private TextField txtNombre		= new TextField();	// Nombre Cliente Info.
    private TextField txtRfc2		= new TextField();	// Confirma RFC Cliente Info.
    private TextField txtFecha		= new TextField();	// Fecha (dd/mm/aaaa)
	private TextField txtCarg		= new TextField();	// Cargos adicionales
	private TextField txtApp		= new TextField();	// Aplicaciones
	private TextField txtPagoIndebido 	= new TextField();	// Excedente 
	private TextField txtFav 	 	= new TextField();	// Cantidad a favor
	private TextField txtMon 	 	= new TextField();	// Monto Pagado Con Anterioridad
	private TextField txtNet 	 	= new TextField();	// Cantidad a pagar
	private TextField txtCar 	 	= new TextField();	// Cantidad a cargo
	private TextField txtConParcialidad	= new TextField();	// Importe de la primera parcialidad
	private TextField txtSinParcialidad	= new TextField();	// Importe sin primera parcialidad
	private Choice chImp    		= new Choice();		// Tipo de impuesto
	private Choice chImpBase    		= new Choice();		// Tipo de paquete
	private Choice chPer 	 		= new Choice();		// Periodos
	private Choice chTipo    		= new Choice(); 	// Tipo de pago
	private Choice chEje 	 		= new Choice();		// Ejercicio
	private Choice chCar    		= new Choice(); 	// Lista cargos adicionales
	private Choice chApp   		= new Choice(); 	// Lista aplicaciones
	
  private CheckboxGroup cbg = new CheckboxGroup();
    /**
     * The four periodicity boxes share cbg, so selecting one clears the others; Mensual starts
     * selected.
     */
    private Checkbox chkM = new Checkbox("Mensual", cbg, true);
    private Checkbox chkT = new Checkbox("Trimestral", cbg, false);
    private Checkbox chkC = new Checkbox("Cuatrimestral", cbg, false);
    private Checkbox chkS = new Checkbox("Semestral", cbg, false);
    private Checkbox chkLiq = new Checkbox();
    private Checkbox chkEjeDos = new Checkbox();

    private Label	lblRfc			= new Label();		// RFC Info
    private Label	lblRazon		= new Label();		// Razon Social Info
    private Label	lblRazon2		= new Label();		// Razon Social Info
    private Label	lblPaterno		= new Label();		// Apellido Paterno
    private Label	lblMaterno		= new Label();		// Apellido Materno
    private Label	lblNom	 		= new Label();		// Nombre (pfis)
	private Label	lblRfc2 		= new Label();		// Confirma RFC info
	private Label   lblFecha 		= new Label();		// Formato de fecha
    private Label   lblApp 			= new Label();		// Titulo lista aplicaciones
    private Label   lblExc 			= new Label();		// Titulo Cantidad a favor
	private Label   lblFav 			= new Label();		// Titulo Impuesto a favor
    private Label   lblMon 			= new Label();		// Titulo Monto pagado con anterioridad
	private Label   lblNet 			= new Label();		// Titulo Cantidad a pagar
	private Label   lblCar 			= new Label();		// Titulo Cantidad a cargo
	private Label   lblCarg 		= new Label();		// Titulo lista de cargos adicionales
	private Label   lblImp			= new Label();		// Impuesto
	private Label   lblEje			= new Label();		// Ejercicio
	private Label   lblPeriodo		= new Label();		// Periodo
	private Label   lblTotEfecPag	= new Label();		// Total efectivamente pagado titulo
	private Label   lblImporte		= new Label();		// Cantidad a pagar
	private Label   lblTipo   		= new Label();		// Tipo de pago
	private Label   lblDetalle 		= new Label();		// Detalle titulo
    private Label   lblSuprCargoAbono 	= new Label(); 	// Suprimir a Cargo/Abono
	private Label	lblVersion		= new Label();		// Version
	private Label   lblConParcialidad 	= new Label(); // Importe de la primera Parcialidad
   	private Label   lblSinParcialidad 	= new Label(); // Importe sin primera Parcialidad

	private Button   btAceptar 		= new Button();
	private Button   btBorraTodo 	= new Button();
	private Button   btBorraDatos 	= new Button();
	private Button   btRfc 			= new Button();
	private Component oFocus = null; // Componente donde se ubicara el focus     
  private Component oFocusC = null;
    private List    lstCargoAbono   = new List();
    /**
     * Declared as a plain List but built as a ListaDatos that receives this applet.
     */
    private List lstDatos   = new ListaDatos(this);	
    /**
     * Amounts are whole longs formatted with grouping; sinComas reverses it and assumes comma as
     * the grouping sign.
     */
    private DecimalFormat decimalFormat = new DecimalFormat();
  private DecimalFormatSymbols dfs;
  
  /**
   * Any exception from mInit is only printed. The applet stays loaded with whatever part of the UI
   * was built before the failure.
   */
  public void init()
  {
    try
    {
      mInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

	/**
	 * Mouse listener shared by all input components. It remembers which component was clicked and
	 * blocks leaving the date field while the typed date fails validation.
	 */
	static class cComp_Mouse extends MouseAdapter
	{
		Component cObjeto;
		private final AppImpuesto applet;
		
		cComp_Mouse( AppImpuesto impuesto, Component cObjeto )
		{
			applet = impuesto;
			this.cObjeto = cObjeto;
		} // constr. de la clase
		
        @Override
		public void mouseReleased( MouseEvent me )
		{
			// Releases that would open a popup menu are consumed and nothing more is done with
			// them.
			if (me.isPopupTrigger())
			{
				me.consume();		// El evento ya ha sido procesado
				return;
			} // if popup
		} // mR
		
        @Override
		public void mousePressed( MouseEvent me )
		{
			applet.oFocusC = cObjeto;
			String strFecha = applet.txtFecha.getText().trim();
			// Si hay fecha capturada y se sale del campo, se valida antes de aceptar el clic
			if(strFecha.length()>0&&applet.oFocusC!=applet.txtFecha)
			{
				// When a date is typed and the click lands on any other component, the date is
				// checked first; a rejected date marks the press as consumed, and oFocusC is left
				// pointing at the clicked component.
				if(!applet.validaRangoFecha(strFecha, true)) me.consume();		
				return;
			} // if longitud fecha
			// oFocusC is cleared only when no date check ran, so after a check it still holds the
			// component that was clicked.
			applet.oFocusC = null;
		}

    
	} // -cComp_Mouse

    /**
     * On focus loss the field's text is trimmed and uppercased. The bAlert check in focusGained
     * returns either way, so gaining focus has no effect.
     */
    static class cFocusRFC extends FocusAdapter
    {
    	TextField tfObjeto;
    	private final AppImpuesto applet;
    
    	cFocusRFC(AppImpuesto impuesto, TextField tf)
        {
            applet = impuesto;
            tfObjeto = tf;
        } //ctor
    
        @Override
        public void focusLost(FocusEvent fe)
        {
            tfObjeto.setText(tfObjeto.getText().trim().toUpperCase());        	
        }  // fLost
        
        @Override
        public void focusGained(FocusEvent fe)
        {
        	if(applet.bAlert){ return; }        	        	
        } // fGained
    }

    /**
     * Both handlers leave the component unchanged; focusGained only checks bAlert and returns.
     */
    static class cFocusChoice extends FocusAdapter
    {  	
        private final AppImpuesto applet;

        cFocusChoice(AppImpuesto impuesto)
        {
            applet = impuesto;
        } //ctor

        @Override
        public void focusGained(FocusEvent fe)
        {
            if(applet.bAlert) return;  // Si hay alertas, regreso...                           
        } // fGained

        @Override
        public void focusLost(FocusEvent fe)
        {
        } // fLost
    }
    
	/**
	 * Builds the whole form. The number format and applet parameters come first, then the four
	 * panels, then the listeners, and finally the initial state.
	 */
	private void mInit() throws Exception
	{
		dfs = decimalFormat.getDecimalFormatSymbols();
		// The grouping separator is forced to a comma whatever the locale, and "#,###" has no
		// fraction digits, so values are rounded to whole units with the default half-even rule:
		// 1234567 shows as "1,234,567" and 1234.5 as "1,234".
		dfs.setGroupingSeparator(',');
		decimalFormat = new DecimalFormat("#,###",dfs);
		decimalFormat.setGroupingSize(3);
				
		sFechaServer = getParameter("FechaServer");
		try
		{
			// A missing parameter reaches Integer.valueOf as null, which also throws
			// NumberFormatException, so both absent and non-numeric values fall back to 5;
			// negative numbers are kept as given.
			iMaxConceptos = Integer.valueOf(getParameter("MaxConceptos")).intValue();
		} // try
		catch(NumberFormatException nfe) { iMaxConceptos = 5; }

		// This runs after iMaxConceptos is resolved and before any component is built or any
		// listener is attached.
		cargaArreglos();
	
		this.setBackground(SystemColor.textHighlightText);
        GridBagLayout gbLoLi = new GridBagLayout();
        GridBagLayout gbLoTxtLi = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(); 
		// North holds the RFC row, West the general data grid, East the detail list and South the
		// totals grid. The components are added to these regions further down.
		setLayout(new BorderLayout());				// Defino la forma del layout principal
		Container cnerFlow1 	= new Panel( new FlowLayout() );
		Container cnerGb1 		= new Panel( gbLoLi );
		Container cnerBrder 	= new Panel( new BorderLayout() );
		Container cnerGb2 		= new Panel( gbLoTxtLi );

		// With a monospaced font every character has the same width, so text padded with spaces
		// lines up in columns in both lists.
		lstCargoAbono.setFont(new Font("Monospaced",Font.PLAIN,12));
		lstDatos.setFont(new Font("Monospaced",Font.PLAIN,12));
		chkM.setBackground(Color.white);
		chkT.setBackground(Color.white);
		chkC.setBackground(Color.white);
		chkS.setBackground(Color.white);
		chkLiq.setBackground(Color.white);
		// The liquidation checkbox starts disabled. Nothing in this method enables it.
		chkLiq.setEnabled(false);
		chkLiq.setLabel("En Liquidación");
		chkEjeDos.setBackground(Color.white);
		chkEjeDos.setLabel("2º Ejercicio");
		//---Informacion 
		txtRfc.setColumns(13);		
		txtRfc2.setColumns(13);		
		txtFecha.setColumns(10);		
		txtFecha.setBackground(Color.gray);		
		txtPagoIndebido.setColumns(14);
		txtFav.setColumns(14);		
		// The overpayment and in-favour fields start disabled. The date field is only grayed out
		// and can still take input.
		txtPagoIndebido.setEnabled(false);
		txtPagoIndebido.setBackground(Color.gray);				
		txtFav.setBackground(Color.white);		
		txtFav.setEnabled(false);		
		txtMon.setBackground(Color.gray);		
		txtNet.setBackground(Color.lightGray);		
		// Not editable and disabled, so the amount to pay is shown here but cannot be typed in.
		txtNet.setEditable(false);		
		txtNet.setEnabled(false);
		txtConParcialidad.setEnabled(false);
		txtConParcialidad.setBackground(Color.gray);
		txtSinParcialidad.setEnabled(false);
		txtSinParcialidad.setBackground(Color.gray);

		lblCarg.setText("Cargos Adicionales:");
		lblApp.setText("Aplicaciones:");
		lblExc.setText("Cantidad a favor:");
		lblImp.setText("Impuesto:");
		lblFav.setText("Impuesto a favor:");
		lblMon.setText("Monto pagado con Anterioridad:");
		lblNet.setText("Cantidad a pagar:");
		lblCar.setText("Impuesto a Cargo:");
		lblEje.setText("Ejercicio:");
		lblPeriodo.setText("Período:");
		lblRfc.setText("RFC:");
		lblRazon.setText("Denominación o");
		lblRazon2.setText("Razón Social:");
		lblTotEfecPag.setText("  Total efectivamente pagado:");
		lblImporte.setAlignment(Label.RIGHT);


		lblTipo.setText("Tipo de Pago:");
		lblPaterno.setText("A. Paterno:");
		lblMaterno.setText("A. Materno:");
		lblNom.setText("Nombre:");
		lblRfc2.setText("Confirma RFC:");
		lblDetalle.setText("Detalle:");
		lblVersion.setText("                            Ver 2.0.0   20030220 (Provisionales)");
		lblFecha.setText("(dd/mm/aaaa)");
		lblSuprCargoAbono.setText("Presionar tecla \"Supr\" para eliminar dato..."); 
		lblSuprCargoAbono.setForeground(Color.red);
		lblConParcialidad.setText("Importe de la 1ra. Parcialidad:");
		lblSinParcialidad.setText("Importe sin la 1ra. Parcialidad:");
				
		btAceptar.setLabel("Aceptar Concepto");
		btBorraTodo.setLabel("Borrar Todo");
		btBorraTodo.setEnabled(false);
		btBorraDatos.setLabel("  Borrar Concepto  ");
		btBorraDatos.setEnabled(false);
		btRfc.setLabel("Continuar");

		cnerFlow1.add(lblRfc);
		cnerFlow1.add(txtRfc);
		cnerFlow1.add(lblRfc2);
		cnerFlow1.add(txtRfc2);
		cnerFlow1.add(btRfc);
		cnerFlow1.add(lblVersion);
		
	//
	// General	
	//
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets(1,1,1,1);
		gbc.gridx=0;gbc.gridy=0;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblPaterno,gbc);
		cnerGb1.add(lblPaterno);
		gbc.gridx=1;gbc.gridy=0;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtPaterno,gbc);
		cnerGb1.add(txtPaterno);

		gbc.gridx=0;gbc.gridy=1;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblMaterno,gbc);
		cnerGb1.add(lblMaterno);
		gbc.gridx=1;gbc.gridy=1;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtMaterno,gbc);
		cnerGb1.add(txtMaterno);

		gbc.gridx=0;gbc.gridy=2;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblNom,gbc);
		cnerGb1.add(lblNom);
		gbc.gridx=1;gbc.gridy=2;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtNombre,gbc);
		cnerGb1.add(txtNombre);

		// The company-name label and field use the same cells as the surname rows above, (0,0),
		// (1,0) and (0,1), so the two sets overlap when both are visible.
		gbc.gridx=0;gbc.gridy=0;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblRazon,gbc);
		cnerGb1.add(lblRazon);
		gbc.gridx=1;gbc.gridy=0;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtRazon,gbc);
		cnerGb1.add(txtRazon);

		gbc.gridx=0;gbc.gridy=1;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(lblRazon2,gbc);
		cnerGb1.add(lblRazon2);

		gbc.gridx=0;gbc.gridy=3;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(lblImp,gbc);
		cnerGb1.add(lblImp);
		gbc.gridx=0;gbc.gridy=4;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(chImpBase,gbc);
		cnerGb1.add(chImpBase);
		gbc.gridx=0;gbc.gridy=5;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(chImp,gbc);
		cnerGb1.add(chImp);
		
		gbc.gridx=0;gbc.gridy=6;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(chkM,gbc);
		cnerGb1.add(chkM);
		gbc.gridy=7;
		gbLoLi.setConstraints(chkT,gbc);
		cnerGb1.add(chkT);
		gbc.gridy=8;
		gbLoLi.setConstraints(chkC,gbc);
		cnerGb1.add(chkC);
		gbc.gridy=9;
		gbLoLi.setConstraints(chkS,gbc);
		cnerGb1.add(chkS);

		gbc.gridx=1;gbc.gridy=7;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(chkEjeDos,gbc);
		cnerGb1.add(chkEjeDos);
		gbc.gridy=9;
		gbc.gridx=1;gbc.gridwidth=1;
		gbLoLi.setConstraints(chkLiq,gbc);
		cnerGb1.add(chkLiq);

		// --- Periodo y ejercicio
		gbc.gridx=2;gbc.gridy=6;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblPeriodo,gbc);
		cnerGb1.add(lblPeriodo);
		gbc.gridx=2;gbc.gridy=7;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(chPer,gbc);
		cnerGb1.add(chPer);
		gbc.gridx=2;gbc.gridy=8;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblEje,gbc);
		cnerGb1.add(lblEje);
		gbc.gridx=2;gbc.gridy=9;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(chEje,gbc);
		cnerGb1.add(chEje);		
		// --- Impuestos a cargo y a favor
		gbc.gridx=0;gbc.gridy=10;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblTipo,gbc);
		cnerGb1.add(lblTipo);
		gbc.gridx=1;gbc.gridy=10;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(chTipo,gbc);
		cnerGb1.add(chTipo);
		gbc.gridx=2;gbc.gridy=10;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(lblFav,gbc);
		cnerGb1.add(lblFav);
		gbc.gridy=11;gbc.gridx=0;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblCar,gbc);
		cnerGb1.add(lblCar);
		gbc.gridy=11;gbc.gridx=1;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(txtCar,gbc);
		cnerGb1.add(txtCar);
		gbc.gridx=2;gbc.gridy=11;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(txtFav,gbc);
		cnerGb1.add(txtFav);
		// --- Cargos Adicionales
		gbc.gridx=0;gbc.gridy=12;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(lblCarg,gbc);
		cnerGb1.add(lblCarg);
		gbc.gridx=0;gbc.gridy=13;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(chCar,gbc);
		cnerGb1.add(chCar);
		gbc.gridx=2;gbc.gridy=13;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtCarg,gbc);
		cnerGb1.add(txtCarg);
		// --- Aplicaciones		
		gbc.gridx=0;gbc.gridy=14;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(lblApp,gbc);
		cnerGb1.add(lblApp);
		gbc.gridx=0;gbc.gridy=15;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(chApp,gbc);
		cnerGb1.add(chApp);
		gbc.gridx=2;gbc.gridy=15;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtApp,gbc);
		cnerGb1.add(txtApp);

        // --- Supr Cargo Abono		
        gbc.gridx=0;gbc.gridy=16;
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        gbLoLi.setConstraints(lblSuprCargoAbono,gbc);
        cnerGb1.add(lblSuprCargoAbono);
		// --- CargoAbono
		gbc.gridx=0;gbc.gridy=17;
		// The charges/credits list spans the first four grid columns.
		gbc.gridwidth=4;
		gbLoLi.setConstraints(lstCargoAbono,gbc);
		cnerGb1.add(lstCargoAbono);
		
		// --- Ponemos lblDetalle
		cnerBrder.add("North",lblDetalle);
		// --- Ponemos la lista
		cnerBrder.add("Center",lstDatos);
		
		
	//	
	// Cantidad a pagar	
	//
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets(1,1,1,1);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = 0; gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbLoTxtLi.setConstraints(lblExc,gbc);
		cnerGb2.add(lblExc);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtPagoIndebido,gbc);
		cnerGb2.add(txtPagoIndebido);

		gbc.gridx = 2;
		gbLoTxtLi.setConstraints(lblFecha,gbc);
		cnerGb2.add(lblFecha);

		gbc.gridx = 3;
		// The total label is anchored to the west, and the anchor goes back to east for the next
		// component.
		gbc.anchor = GridBagConstraints.WEST;
		gbLoTxtLi.setConstraints(lblTotEfecPag,gbc);
		cnerGb2.add(lblTotEfecPag);
		
		gbc.gridx = 4;
		gbc.anchor = GridBagConstraints.EAST;
		gbLoTxtLi.setConstraints(lblImporte,gbc);
		cnerGb2.add(lblImporte);

		gbc.gridwidth = 1; gbc.gridy=1; gbc.gridx=0;
		gbLoTxtLi.setConstraints(lblMon,gbc);
		cnerGb2.add(lblMon);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtMon,gbc);
		cnerGb2.add(txtMon);
		gbc.gridx = 2;
		gbLoTxtLi.setConstraints(txtFecha,gbc);
		cnerGb2.add(txtFecha);
		gbc.gridx = 4;
		gbLoTxtLi.setConstraints(btBorraDatos,gbc);
		cnerGb2.add(btBorraDatos);

		gbc.gridwidth = 1; gbc.gridy=2; gbc.gridx=0;		
		gbLoTxtLi.setConstraints(lblConParcialidad,gbc);
		cnerGb2.add(lblConParcialidad);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtConParcialidad,gbc);
		cnerGb2.add(txtConParcialidad);

		gbc.gridy = 3; gbc.gridx=0;		
		gbLoTxtLi.setConstraints(lblSinParcialidad,gbc);
		cnerGb2.add(lblSinParcialidad);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtSinParcialidad,gbc);
		cnerGb2.add(txtSinParcialidad);

		gbc.gridy=4; gbc.gridx=0;
		gbLoTxtLi.setConstraints(lblNet,gbc);
		cnerGb2.add(lblNet);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtNet,gbc);
		cnerGb2.add(txtNet);
		gbc.gridx = 3;
		// With fill NONE the accept button keeps its preferred width. Fill and anchor are restored
		// right after for the clear-all button.
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		gbLoTxtLi.setConstraints(btAceptar,gbc);
		cnerGb2.add(btAceptar);
		gbc.gridx = 4;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbLoTxtLi.setConstraints(btBorraTodo,gbc);
		cnerGb2.add(btBorraTodo);

		add("North",cnerFlow1);
		add("West",cnerGb1);		
		add("East",cnerBrder);
		add("South",cnerGb2);

		chImp.addItemListener(new cManejaChecks(1));
		chImpBase.addItemListener(new cManejaChecks(3));
		chTipo.addItemListener(new cManejaChecks(2));
		// The four period checkboxes share cbg, so selecting one clears the others.
		chkM.addItemListener(new cManejaChecks(chkM,"MM"));
		chkT.addItemListener(new cManejaChecks(chkT,"TT"));
		chkC.addItemListener(new cManejaChecks(chkC,"CC"));
		chkS.addItemListener(new cManejaChecks(chkS,"SA"));
		chkLiq.addItemListener(new cManejaChecks(chkLiq,"SB"));
		// The second-year checkbox is registered with the same code "TT" as the quarterly
		// checkbox.
		chkEjeDos.addItemListener(new cManejaChecks(chkEjeDos,"TT"));
		// Every input and list gets this listener, so clicking anywhere away from the date field
		// triggers the date check.
		chImp.addMouseListener(new cComp_Mouse(this, chImp));
		chImpBase.addMouseListener(new cComp_Mouse(this, chImpBase));
		chTipo.addMouseListener(new cComp_Mouse(this, chTipo));
		chCar.addMouseListener(new cComp_Mouse(this, chCar));
		chApp.addMouseListener(new cComp_Mouse(this, chApp));
		chPer.addMouseListener(new cComp_Mouse(this, chPer));
		chEje.addMouseListener(new cComp_Mouse(this, chEje));
		chkM.addMouseListener(new cComp_Mouse(this, chkM));
		chkT.addMouseListener(new cComp_Mouse(this, chkT));
		chkC.addMouseListener(new cComp_Mouse(this, chkC));
		chkS.addMouseListener(new cComp_Mouse(this, chkS));
		chkLiq.addMouseListener(new cComp_Mouse(this, chkLiq));
		chkEjeDos.addMouseListener(new cComp_Mouse(this, chkEjeDos));
		txtApp.addMouseListener(new cComp_Mouse(this, txtApp));
		txtCarg.addMouseListener(new cComp_Mouse(this, txtCarg));
		txtMon.addMouseListener(new cComp_Mouse(this, txtMon));
		txtCar.addMouseListener(new cComp_Mouse(this, txtCar));
		txtNombre.addMouseListener(new cComp_Mouse(this, txtNombre));
		txtPaterno.addMouseListener(new cComp_Mouse(this, txtPaterno));
		txtMaterno.addMouseListener(new cComp_Mouse(this, txtMaterno));
		txtRazon.addMouseListener(new cComp_Mouse(this, txtRazon));
		txtFecha.addMouseListener(new cComp_Mouse(this, txtFecha));
		txtFav.addMouseListener(new cComp_Mouse(this, txtFav));
		txtSinParcialidad.addMouseListener(new cComp_Mouse(this, txtSinParcialidad));
		txtConParcialidad.addMouseListener(new cComp_Mouse(this, txtConParcialidad));
		txtRfc.addMouseListener(new cComp_Mouse(this, txtRfc));
		txtRfc2.addMouseListener(new cComp_Mouse(this, txtRfc2));
		
		chImp.addFocusListener(new cFocusChoice(this));			
		chImpBase.addFocusListener(new cFocusChoice(this));			
		chTipo.addFocusListener(new cFocusChoice(this));			
		chCar.addFocusListener(new cFocusChoice(this));			
		chApp.addFocusListener(new cFocusChoice(this));			
		chPer.addFocusListener(new cFocusChoice(this));			
		chEje.addFocusListener(new cFocusChoice(this));			
		chkM.addFocusListener(new cFocusChoice(this));			
		chkT.addFocusListener(new cFocusChoice(this));			
		chkC.addFocusListener(new cFocusChoice(this));			
		chkS.addFocusListener(new cFocusChoice(this));			
		chkLiq.addFocusListener(new cFocusChoice(this));			
		chkEjeDos.addFocusListener(new cFocusChoice(this));			

		txtApp.addFocusListener(new cMovimiento(txtApp));
		txtApp.addKeyListener(new cGral_ManejaTeclas(txtApp));
		txtCarg.addFocusListener(new cMovimiento(txtCarg));
		txtCarg.addKeyListener(new cGral_ManejaTeclas(txtCarg));
		txtFav.addFocusListener(new cMovimiento(txtFav));
		// Only txtFav, txtMon and txtCar get a text listener. Typing in the other amount fields
		// does not trigger cGral_Suma.
		txtFav.addTextListener(new cGral_Suma(txtFav));
		txtFav.addKeyListener(new cGral_ManejaTeclas(txtFav));
		txtMon.addFocusListener(new cMovimiento(txtMon));
		txtMon.addTextListener(new cGral_Suma(txtMon));
		txtMon.addKeyListener(new cGral_ManejaTeclas(txtMon));
		txtSinParcialidad.addKeyListener(new cGral_ManejaTeclas(txtSinParcialidad));
		txtConParcialidad.addKeyListener(new cGral_ManejaTeclas(txtConParcialidad));
		txtConParcialidad.addFocusListener(new cMovimiento(txtConParcialidad));
		txtCar.addKeyListener(new cGral_ManejaTeclas(txtCar));
		txtCar.addFocusListener(new cMovimiento(txtCar));
		txtCar.addTextListener(new cGral_Suma(txtCar));
		// This listener is also attached to the name and company fields below, so those fields are
		// trimmed and uppercased too when they lose focus.
		txtRfc.addFocusListener(new cFocusRFC(this, txtRfc));
		txtRfc.addKeyListener(new cGral_ManejaTeclas(txtRfc));	
		txtRfc2.addFocusListener(new cFocusRFC(this, txtRfc2));
		txtRfc2.addKeyListener(new cGral_ManejaTeclas(txtRfc2));		
		txtNombre.addKeyListener(new cGral_ManejaTeclas(txtNombre));
		txtNombre.addFocusListener(new cFocusRFC(this, txtNombre));
		txtPaterno.addKeyListener(new cGral_ManejaTeclas(txtPaterno));
		txtPaterno.addFocusListener(new cFocusRFC(this, txtPaterno));
		txtMaterno.addKeyListener(new cGral_ManejaTeclas(txtMaterno));
		txtMaterno.addFocusListener(new cFocusRFC(this, txtMaterno));
		txtRazon.addKeyListener(new cGral_ManejaTeclas(txtRazon));
		txtRazon.addFocusListener(new cFocusRFC(this, txtRazon));
		txtFecha.addKeyListener(new cGral_ManejaTeclas(txtFecha));
		// The date field uses cMovimiento rather than cFocusRFC, so its text is not uppercased.
		txtFecha.addFocusListener(new cMovimiento(txtFecha));
		btAceptar.addActionListener(new cManejadorBotones());
		btBorraTodo.addActionListener(new cManejadorBotones());
		btBorraDatos.addActionListener(new cManejadorBotones());
		btRfc.addActionListener(new cManejadorBotones());
		lstCargoAbono.addFocusListener(new cFocusCargoAbono());
		lstCargoAbono.addKeyListener(new cKeyListenerCargoAbono(this));
		lstDatos.addItemListener(new cItemListenerDatos());
        lstCargoAbono.addMouseListener(new cComp_Mouse(this, lstCargoAbono));    
        lstDatos.addMouseListener(new cComp_Mouse(this, lstDatos));

		// Estado inicial de la pantalla
		populaEjercicio("MM");
		// deshabilitar campos
		deshabilitaCampos();
		deshabilitaPeriodos();
		estadoInicial(false);
		txtRfc.requestFocus();
	}
	
    //agregamos objeto para carga de datos, a realizar en una lista cargo, abono.
    class itemCargoAbono {
    	/**
    	 * m_monto is a digit string and m_choice "1" marks a charge; m_orden keeps the load order.
    	 */
    	protected String m_cve;
    	protected String m_desc;
    	protected String m_choice;
    	protected String m_monto;
    	protected int m_orden;
    	
    	itemCargoAbono() {
    		m_cve = m_desc = m_choice = m_monto = "";
    		m_orden = 0;
    	}
    	
    	protected void cargaDatos(String cve, String desc, String choice, String monto, int orden) {
    		m_cve = cve;
    		m_desc = desc;
    		m_choice = choice;
    		m_monto = monto;
    		m_orden = orden;
    	}
}
 
    /* Metodo para poblar el campo que muestra la periodicidad
       para el que se requiere pagar el impuesto de acuerdo al
       impuesto seleccionado
    */
    private void populatePeriodo(String sClave){
        //Establece el estado inicial de los checkbox
        boolean bLiq = false;
        boolean bEjeDos = false;
        int iControl = 0;
        //Borra el control
        chPer.removeAll();
        
        //Selecciona los conceptos
        for (int iIta= 0; iIta<aPeriodosG.length; iIta++){
            if (aPeriodosG[iIta][2].equals(sClave))	{
              	chPer.addItem(aPeriodosG[iIta][1]);            
                // Maps each choice index in chPer back to its row in aPeriodosG. aCtrlPeriodo must
                // be allocated with at least as many slots as rows matching sClave.
                aCtrlPeriodo[iControl] = iIta;
                iControl ++;           
            }
        }
        //Verifica el ejercicio del periodo trimestral seleccionado
        populaEjercicio(sClave);
        
        if (sClave.equals("TT")){
            bEjeDos = validaTrimestre();
        } else if (sClave.equals("SA") || sClave.equals("SB")) {
            if (sClave.equals("SA")){
               chkLiq.setState(false);
            }
            int iTemp=0;
            if (sTipoPersona.equals("F")) {
                iTemp = traePosicion("PeriodosF",1);
            } else {
                iTemp = traePosicion("PeriodosM",1);
            }
           // Position 4 of the flag string allows "SB" and position 3 allows "SA". For persona M
           // with position 4 set, liquidation stays selectable only if position 3 is also set;
           // otherwise it is forced on.
           if (aImpuestosG[iRengActual][iTemp].trim().substring(4,5).equals("1") && sTipoPersona.equals("M")) {
                if (aImpuestosG[iRengActual][iTemp].trim().substring(3,4).equals("1")) {
                	bLiq = true; 
                }
                else {
                	chkLiq.setState(true);
                }
            }
        }
            // "SA" and "SB" keep the liquidation state set above; every other clave clears it.
            if (sClave.equals("SA") || sClave.equals("SB")) {
            } else {
                chkLiq.setState(false);
            }
            chkLiq.setEnabled(bLiq);
            chkEjeDos.setEnabled(bEjeDos);
            if (!sClave.equals("TT")){
                 chkEjeDos.setState(false);
            }
    }

    /*
    Metodo para limpiar los campos
    */
    private void limpiaCampos(boolean bCampoImpuesto) {
        // Choices are reset to their first entry, so chPer and chEje must not be empty here.
        chPer.select(0);
        chEje.select(0);
		txtCar.setText("");
		txtFecha.setText("");
 		txtMon.setText("");
	    txtNet.setText("");
        txtConParcialidad.setText("");
        txtSinParcialidad.setText("");
		chkLiq.setState(false);
		chkEjeDos.setState(false);
		txtFav.setText("");
        
        deshabilitaPeriodos();
         // When the flag string allows no periodicity, falls back to clave "EE" with monthly
         // checked.
         if (!chkM.isEnabled() && !chkT.isEnabled() && !chkC.isEnabled() && !chkS.isEnabled()){
            chkM.setState(true);
            populatePeriodo("EE");
        } else {
            // Each populatePeriodo call rebuilds chPer, so the last call wins and monthly takes
            // priority over the others.
            if (chkS.getState()) {
                populatePeriodo("SA");
            }
            if (chkC.getState()) {
                populatePeriodo("CC");
            }
            if (chkT.getState()) {
                populatePeriodo("TT");
            }
            if (chkM.getState()) {
                populatePeriodo("MM");
            }
        }
        if (bCampoImpuesto) {
            txtRfc.setText("");
            txtRfc2.setText("");
            txtRazon.setText("");
            txtPaterno.setText("");
            txtMaterno.setText("");
            txtNombre.setText("");
            lblImporte.setText("");
            //Borra los registros de la lista de datos
            lstDatos.removeAll();
            btBorraTodo.setEnabled(false);
            btBorraDatos.setEnabled(false);
   
            // Fresh vectors instead of clearing, so earlier references keep their old contents.
            vDatos = new Vector(100,10);
            vCargoAbono = new Vector(10,10);
            vConceptoPeriodo = new Vector(10,10);
            
            iRengActual = 0;
            lstCargoAbono.removeAll();
            chCar.removeAll();
            chApp.removeAll();
            chImp.removeAll();
            chImpBase.removeAll();
            chTipo.select(0);
            //Pone el foco en el campo RFC
            txtRfc.requestFocus();
        }
       
    }
 

    /**
     * Each field is label, separator, value, then "|". Row 1 uses sSeparador as separator and the
     * amount without commas. Other rows use ":" and the formatted amount. The maternal surname is
     * left out when blank.
     */
    private String incluyeCabecera (int iRen, String sSeparador){
        String sTexto = "";
        sTexto+=aCabeceraG[1][iRen]; // RFC
        if (iRen == 1){
            sTexto+=sSeparador+txtRfc.getText()+"|";
        } else {
         sTexto+=":"+txtRfc.getText()+"|";
        }
        if (sTipoPersona.equals("F")){
            sTexto+=aCabeceraG[2][iRen]; // Apellido paterno
            if (iRen == 1){
                sTexto+=sSeparador+txtPaterno.getText().trim()+"|";
            } else {
                sTexto+=":"+txtPaterno.getText().trim()+"|";
            }
            if (txtMaterno.getText().trim().length() > 0){
                sTexto+=aCabeceraG[3][iRen]; // Apellido materno            
                if (iRen == 1){
                    sTexto+=sSeparador+txtMaterno.getText().trim()+"|";
                } else {
                    sTexto+=":"+txtMaterno.getText().trim()+"|";
                }
            }            
            sTexto+=aCabeceraG[4][iRen]; // Nombre
            if (iRen == 1){
                sTexto+=sSeparador+txtNombre.getText().trim()+"|";
            } else {
                sTexto+=":"+txtNombre.getText().trim()+"|";
            }
        } else if (sTipoPersona.equals("M")){
            sTexto+=aCabeceraG[5][iRen]; // Razon social
            if (iRen == 1){
                sTexto+=sSeparador+txtRazon.getText().trim()+"|";
            } else {
                sTexto+=":"+txtRazon.getText().trim()+"|";
            }
        }
        sTexto+=aCabeceraG[6][iRen]; // Importe
        if (iRen == 1){
            sTexto+=sSeparador+sinComas(lblImporte.getText())+"|";
        } else {
              sTexto+=":"+lblImporte.getText()+"|";
        }
        return (sTexto);
    }
    
    /*
    Este metodo selecciona el control de la lista que se encuentra
    activo para poder saber el numero de referencia a consultar
    */
    private String obtenPeriodo(){
        String sNumPeriodo = "", sNomPeriodo = "";
        int iIx = 0;
        // The last row whose name matches the selected period wins. The result is empty when
        // nothing matches. Parsing drops leading zeros, e.g. "03" gives "3".
        for (iIx=0;iIx<aPeriodosG.length;iIx++){
            sNomPeriodo = aPeriodosG[iIx][1];
            if (sNomPeriodo.equals(chPer.getItem(chPer.getSelectedIndex()))){
                sNumPeriodo = ""+Integer.valueOf(aPeriodosG[iIx][0]).intValue();
            }
        }
        return sNumPeriodo; 
    } 
   
    private long cantidadAPagar(){
        long lTemp = 0;
        String sTemp1 = "", sTemp2 = "", sTemp3 = "0";
        sTemp1 = "0";
        sTemp2 = sinComas(txtNet.getText());
        // The leading "0" makes empty text parse as 0 ("0" + "1,234" gives "01234", which is
        // 1234). A leading minus gives "0-5", which fails, shows an alert and returns 0.
        sTemp3 = sTemp1+sTemp2; 
        try {
            lTemp = Long.valueOf(sTemp3.trim()).longValue();
        } catch(NumberFormatException e) {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return 0;
        }
        return lTemp;
    }
    /*
    Devuelve el calculo con la cantidad a cargo */
    private long validaCantidadCargo(){
        long lTemp1 = 0;
        String sTemp1 = "", sTemp2 = "",sTemp3 = "";
        sTemp1 = "0";
        sTemp2 = sinComas(txtMon.getText());
        sTemp3 = sTemp1+sTemp2;
        try {
            // Contributions minus applications minus the amount in txtMon, e.g. 5,000 - (1,000 +
            // 500) = 3,500. Negative means more was applied than owed.
            lTemp1 = totalContribuciones() - (totalFormasPago()+Long.valueOf(sTemp3.trim()).longValue());
        } catch(NumberFormatException e) {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return 0;
        }
        return lTemp1;
    }

    private long finalCantidadCargo(){
        long lTemp1 = 0;
        try {
            lTemp1 = totalContribuciones() - totalFormasPago();
        } catch(NumberFormatException e) {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return 0;
        }
        return lTemp1;
    }

    
    private long pagoDeLoIndebido(){
        long lTot = 0;
        long lTemp = validaCantidadCargo();
        // A refund amount exists only for a type other than index 0 and only when the balance is
        // negative. It is returned as a positive value, e.g. -300 gives 300.
        if (chTipo.getSelectedIndex() !=0 && lTemp < 0){
            lTot = Math.abs(lTemp);
        } 
        return lTot;
    }
     
    //Calcula las contribuciones que debe pagar el contribuyente
    private long totalContribuciones (){
    	return calculaMontos("1");
    }
    
    // Calcula el total de aplicaciones, para poder realizar el pago.
    private long totalFormasPago(){
    	return calculaMontos("2");
    }
     

    /**
     * Removes every comma, e.g. "1,234,567" becomes "1234567". The trailing comma added below
     * makes the loop also copy the last group.
     */
    private String sinComas(String sImporte) {
        String sTemp1 = sImporte.trim(), sTemp2 = "";
        sTemp2 = sImporte.trim()+",";
        sImporte = "";
        int iIx =0;
        while (sTemp2.indexOf(",") >=0 ) {
            iIx = sTemp2.indexOf(",");
            sImporte = sImporte+sTemp2.substring(0,iIx);
            sTemp2 = sTemp2.substring(iIx+1,sTemp2.length());
        }
        return sImporte;
     }
    
    /*
    Obtiene y pone datos en el campo Pago neto 
    */
    private String pagoNeto(){
        long lTemp = 0;
        String sTemp1 = "",sTemp3 = "";
        lTemp = validaCantidadCargo();
        // For types other than index 0, a negative balance is shown as 0 net payment; the excess
        // goes to pagoDeLoIndebido.
        if (chTipo.getSelectedIndex() !=0 && lTemp < 0){
            lTemp = 0;
            
        }
        sTemp3 = decimalFormat.format(lTemp);
        // Parcialidades 
        if (aImpuestosG[iRengActual][traePosicion("Importe sin la 1ra. Parcialidad",1)] !=null && obtenFechaServer().get(Calendar.YEAR) >= 2003 && lTemp > 0){
                lblSinParcialidad.setEnabled(true);
        		lblConParcialidad.setEnabled(true);
                txtConParcialidad.setEnabled(true);
                txtConParcialidad.setBackground(Color.white);
         } else {
         		lblSinParcialidad.setEnabled(false);
        		lblConParcialidad.setEnabled(false);
	            txtConParcialidad.setEnabled(false);
	            txtConParcialidad.setBackground(Color.gray);
                txtConParcialidad.setText("");                
   	            txtSinParcialidad.setText("");                                
         }
   
        return sTemp3;
         
    }

       /*
    Este metodo calcula el importe total de 
    la linea de captura.
    */
    private String importeTotal(){
        long lTemp1 = 0, lTemp2 = 0;
        String sTemp1 = "", sTemp2 = "",sTemp3 = "";
        // Total capture line amount is lblImporte plus net payment, both read as whole numbers
        // after removing commas.
        sTemp1 = "0"+sinComas(txtNet.getText());
        sTemp2 = "0"+sinComas(lblImporte.getText());
        try 
        {
            lTemp1 = Long.valueOf(sTemp2.trim()).longValue();
            lTemp2 = Long.valueOf(sTemp1.trim()).longValue();
            lTemp1 = lTemp1+lTemp2;
            sTemp3 = decimalFormat.format(lTemp1);
        } 
        catch(NumberFormatException e) 
        {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return "0";
        }
        return sTemp3;
    }
    
    
    private String actualizaImporteTotal(String sOtro ){
        long lTemp1 = 0, lTemp2 = 0;
        String sTemp1 = "",sTemp2 = "",sTemp3 = "";
        sTemp1 = "0"+sinComas(sOtro);
        sTemp2 = "0"+ sinComas(lblImporte.getText());
        try {
            lTemp1 = Long.valueOf(sTemp2.trim()).longValue();
            lTemp2 = Long.valueOf(sTemp1.trim()).longValue();
            // Returns lblImporte minus sOtro, e.g. 10,000 - 2,500 gives "7,500".
            lTemp1 = lTemp1 - lTemp2;
            sTemp3 = decimalFormat.format(lTemp1);
        } catch(NumberFormatException e) {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return "0";
        }
        return sTemp3;
    }
    
    /*
    Este metodo habilita o deshabilita campos
    */
    private void deshabilitaCampos(){
        // Columns 2 and 3 of the current aCargosG row decide whether txtFav and txtCar accept
        // input; a null column disables and greys the field.
        if (aCargosG[iRengActual][2] != null){
            txtFav.setEnabled(true);
            txtFav.setBackground(Color.white);
        } else {
            txtFav.setEnabled(false);
            txtFav.setBackground(Color.gray);
        }
        if (aCargosG[iRengActual][3] != null){
            txtCar.setEnabled(true);
            txtCar.setBackground(Color.white);
        } else {
            txtCar.setEnabled(false);
            txtCar.setBackground(Color.gray);
        }
        // This only turns btBorraTodo on; turning it off is left to limpiaCampos.
        if (vDatos.size() >= 1){
            btBorraTodo.setEnabled(true);
        }
    }
    

    private void deshabilitaPeriodos(){
        int iEvento = 0, iTemp = 0;
        if (sTipoPersona.equals("F")) {
            iTemp = traePosicion("PeriodosF",1);
        } else {
            iTemp = traePosicion("PeriodosM",1);
        }
        // Positions 0-4 of the trimmed string are the monthly, quarterly, four-monthly, "SA" and
        // "SB" flags; it must hold at least five characters. Semestral is enabled if either
        // semestral flag is set but checked only for "SA".
        String sTemp1 = aImpuestosG[iRengActual][iTemp].trim();
        chkS.setEnabled(sTemp1.substring(3,4).equals("1") || sTemp1.substring(4,5).equals("1"));
        chkS.setState(sTemp1.substring(3,4).equals("1"));
        chkC.setEnabled(sTemp1.substring(2,3).equals("1"));
        chkC.setState(sTemp1.substring(2,3).equals("1"));
        chkT.setEnabled(sTemp1.substring(1,2).equals("1"));
        chkT.setState(sTemp1.substring(1,2).equals("1"));
        chkM.setEnabled(sTemp1.substring(0,1).equals("1"));
        chkM.setState(sTemp1.substring(0,1).equals("1"));
    } 
    private void habilitaTipoPersona(){
        boolean bTemp = true;
        if (sTipoPersona.equals("M")) {
            bTemp = false;
        }
        lblPaterno.setVisible(bTemp);
        txtPaterno.setVisible(bTemp);
        lblMaterno.setVisible(bTemp);
        txtMaterno.setVisible(bTemp);
        lblNom.setVisible(bTemp);
        txtNombre.setVisible(bTemp);
        lblRazon.setVisible(!bTemp);
        lblRazon2.setVisible(!bTemp);
        txtRazon.setVisible(!bTemp);
        // Switching person type always clears all name fields, so values typed for one type never
        // carry over to the other.
        txtPaterno.setText("");
        txtMaterno.setText("");
        txtRazon.setText("");
        txtNombre.setText("");
    }
     /*
    Deshabilita o habilita campos de acuerdo al tipo de pago
    */
    private void habilitaTipo(int iTipo) {
        // Types 1 and 2 enable the normal fields; any other type disables and greys them.
        if (iTipo == 1 || iTipo == 2) {
            deshabNormal(true,Color.white);
        } else {
            deshabNormal(false,Color.gray);
        }
    }   
    
    //Carga los registros al Cargo - abono
    private void mCargalstCargoAbono(itemCargoAbono caItem) {
    	String sConcepto = "";
    	int iIx = 0;
    	String sTotal = "";
    	vCargoAbono.addElement(caItem);
    	// m_monto must be a plain whole number; a NumberFormatException here is not caught.
    	sTotal = decimalFormat.format(Long.valueOf(caItem.m_monto).longValue());
  		sConcepto = caItem.m_desc;
  		// Forzar a 44 posiciones para quitar desorden.
  		for (iIx = sConcepto.length(); iIx < iLargoLinea; iIx++) {
  			sConcepto += " ";
  		}
        // Cargos
    	if (Integer.valueOf(caItem.m_choice).intValue() == 1) 
    	{

        lstCargoAbono.add(sConcepto + "     " + sTotal);
    	}
        // Abonos
        else
        lstCargoAbono.add(sConcepto + " (" + sTotal + ")");
        // Recomputed after every added entry because adding it changes the totals.
        txtPagoIndebido.setText("" +decimalFormat.format(pagoDeLoIndebido()));
        if (txtConParcialidad.isEnabled()) 
           actualizaParcialidad(txtConParcialidad);
        
    }

       private void mBorraChoiceCargoAbono(int iTotElem,int iTipo) {
        if (iTipo == 1) {
           txtCarg.setText("");
           // iTotElem is the index of the item removed; once the choice is empty, its text field
           // and the choice are disabled.
           chCar.remove(iTotElem);
           if (chCar.getItemCount() == 0) {
              txtCarg.setBackground(Color.gray);
              txtCarg.setEnabled(false);
              chCar.setEnabled(false);
           }
        } else {
            txtApp.setText("");
            chApp.remove(iTotElem);
            if (chApp.getItemCount() == 0) {
               txtApp.setBackground(Color.gray);
               txtApp.setEnabled(false);
               chApp.setEnabled(false);
            }            
        }
       }
     
       // carga el campo especial Combox, aqui estan los cargos y abonos del contribuyente
     private void mCarga_chCar(){
     	int iIx = 0;
    	int iPosicion = traePosicion("Parte Actualizada",2);
        chCar.removeAll();
        // Row 0 of aCargosG holds column names; only columns from "Parte Actualizada" on that are
        // non-null for the current row are offered. The last column is offered only when chTipo
        // index is 2.
        for (iIx=iPosicion;iIx<aCargosG[0].length;iIx++){
           	if (aCargosG[iRengActual][iIx] != null){
           		if (iIx == aCargosG[0].length - 1 && chTipo.getSelectedIndex() == 2){
           			chCar.add(aCargosG[0][iIx]) ;
          		}
          		else if (iIx != aCargosG[0].length - 1) { 
        		chCar.add(aCargosG[0][iIx]) ;
           		}
           	
        	}
        }
        
        //Habilita ambos el Choice y textbox
       chCar.setEnabled(true);
       txtCarg.setEnabled(true);
       txtCarg.setBackground(Color.white);
     }
     
     
     // Carga las aplicaciones del contribuyente
     private void mCarga_chApp() {
     	int iIx = 0;
        int iPosicion = traePosicion("Total de aplicaciones",3); 
        chApp.removeAll();
        // Starts one column after "Total de aplicaciones" so the total itself is not offered; row
        // 0 holds the names.
        for (iIx=iPosicion +1; iIx<aAplicacionesG[0].length;iIx++) {
        	if (aAplicacionesG[iRengActual][iIx] != null){
        		chApp.add(aAplicacionesG[0][iIx]) ;
            }
        }
        chApp.setEnabled(true);
        txtApp.setEnabled(true);
        txtApp.setBackground(Color.white);
     }
   

	/**********************************************************************************
	 * Función mCarga_chImpBase(): Carga la lista de tipos de impuestos.
	 **********************************************************************************/
	private void mCarga_chImpBase(){
		String s1stDsc = "";
		Vector vCarRet = new Vector();
		int iClvTipImp = 0;			//Clave Tipo de Impuesto
		int iTsElt = 0;
		int iColTipImp = 0;			//Columna de impuestos aImpuestosG
		int iColTipPers = 0;

		iColTipImp = traePosicion("TipoImp", 1);			//Columna de clave de impuesto
		iColTipPers = traePosicion("TipoPersona", 1);

		chImpBase.removeAll();
		// Only rows for all persons ("A") or the current person type are shown. Each tax type is
		// added once, in the order it first appears.
		for (int i=0; i< aImpuestosG.length; i++){
			if ((aImpuestosG[i][iColTipPers].equals("A")) ||
			    (aImpuestosG[i][iColTipPers].equals(sTipoPersona))){
					if (vCarRet.indexOf(aImpuestosG[i][iColTipImp]) == -1){
					vCarRet.addElement(aImpuestosG[i][iColTipImp]);
						iClvTipImp = Integer.valueOf(aImpuestosG[i][iColTipImp]).intValue();
						chImpBase.add(aTipoImpG[iClvTipImp][1]);
					}
			}
		}
		chImpBase.select(0);
		// The first listed tax type becomes current. This needs at least one matching row,
		// otherwise elementAt(0) throws.
		iRengActualBase = Integer.valueOf((String)vCarRet.elementAt(0)).intValue();
	}
	/**********************************************************************************
	 * Función mCarga_chImp(): Carga la lista de conceptos
	 *                         dependiendo del tipo de impuestos a mostrar.
	 *********************************************************************************/
	private void mCarga_chImp(){
		int i = 0;
		int j = 0;
		int iColConPer = 0;
		int iColTipImp = 0;
		int iColNomCon = 0;
		int iColClvImp = 0;
		int iClvTipImp = 0;

		iColNomCon = traePosicion("Nombre del Concepto", 1);
		iColConPer = traePosicion("TipoPersona", 1);
		iColTipImp = traePosicion("TipoImp", 1);

		chImp.removeAll();
		for (i=0; i< aImpuestosG.length; i++){
			if ((aImpuestosG[i][iColConPer].equals("A")) ||
		    	(aImpuestosG[i][iColConPer].equals(sTipoPersona))){

				iClvTipImp = Integer.valueOf(aImpuestosG[i][iColTipImp]).intValue();
				if ( iClvTipImp == iRengActualBase){
				    chImp.add(aImpuestosG[i][iColNomCon]);
				    // aConceptoPersona maps a position in chImp to its row in aImpuestosG. It has
				    // aImpuestosG.length slots, so j cannot run past it, but cargaArreglos must
				    // run before this method.
				    aConceptoPersona[j] = i;
					j++;
				}
			}
		}
		chImp.select(0);
		// Choosing a concept clears the pending charges and payments, the fields and the periods,
		// and resets the payment type to its first entry.
		iRengActual = aConceptoPersona[chImp.getSelectedIndex()];

		chTipo.select(0);
		mCarga_chCar();
		mCarga_chApp();
		lstCargoAbono.removeAll();
		vCargoAbono.removeAllElements();
		limpiaCampos(false);
		deshabilitaCampos();
		deshabilitaPeriodos(); //Deshabilita meses
		habilitaTipo(0);

	}
	/**********************************************************************************
	 * Función cargaArreglos():  Carga arreglos con los datos correspondientes.
	 *********************************************************************************/
	private void cargaArreglos(){
		// Both control arrays are sized to their catalogs, one slot per row.
		aConceptoPersona = new int[aImpuestosG.length];

		aCtrlPeriodo = new int[aPeriodosG.length];

		//Tipo de Pago
		chTipo.add(aTipoPagoG[1][2]);
		chTipo.add(aTipoPagoG[2][2]);
		chTipo.add(aTipoPagoG[3][2]);

		//Libera el catálogo de tipos de pago
		aTipoPagoG = null;

	}

	/*****************************************************************************************
	* Función appEnviaDatos() : Devuelve como cadena las claves y valores capturados,
	* formateados para guardar en archivo. Deja lista además la cadena de impresión
	* (descripciones) y la cadena original.
	*****************************************************************************************/
	public String appEnviaDatos()
	{	
		int i = 0;
		int iOrden = 0;
		String sCabClave = "";
		String sCabDesc = "";
		String sCadena = "";
		String sDatosEnCampos = "";
		String sCm = "=";
		boolean bEOF = false;
		boolean bCvePerm = false;

		// A pending error message takes priority over any captured data. The caller gets "MSG|" in
		// both the data and the print strings.
		if (bAlert){						//Hubo mesaje que avisó de un error
			sDatosEnCampos = "MSG|";
			sImpresion = "MSG|";
			return sDatosEnCampos;
		}

		//Sin datos capturados no hay nada que enviar
		if (vDatos.size() <= 0){	
			sDatosEnCampos = "EOF|";
			sImpresion = "EOF|";
			return sDatosEnCampos;
		}

		// ****** Devuelve Datos al Applet
		sDatosEnCampos = "";
		sImpresion ="";

		itemDatos oItemDatos = new itemDatos();

		//Prepara la cabecera de división entre los arreglos de los dos archivos
		sCabClave = incluyeCabecera(1, sCm);  //Claves
		sCabDesc = incluyeCabecera(2, sCm);   //Descripciones

		for(i=0; i < vDatos.size(); i++){ 
			oItemDatos = (itemDatos) vDatos.elementAt(i);		  
			bCvePerm = false;
			if (oItemDatos.m_cve.length() > 0){								//Renglon activo
				for (int j=0; j< aImpuestosG.length; j++){ 
					// Keys found in column 1 of aImpuestosG are permanent. They go only into the
					// description string, never into the key string.
					if (aImpuestosG[j][1].equals(oItemDatos.m_cve)){		//Es clave permanente
						bCvePerm = true;
						break;
					}
				}
				if (bCvePerm == false){
					String sTmp = oItemDatos.m_valor;
					if (!sTmp.equals(""))
					if (sTmp.substring(0,1).equals("(")){
						sTmp = sTmp.substring(1, sTmp.length()-1);
					 }
					sCabClave += oItemDatos.m_cve + sCm + sTmp + "|";
				}
				sCabDesc += oItemDatos.m_desc + "|";
			}
		}


		//Cadena concatenada para la Cadena Original
		sCadenaOriginal = "";	//Deja listo variable para concatenar unicamente lo que se va a firmar.
		/** Ordena vDatos para que se manejen las operaciones de acuerdo a la
		 * prioridad especificada y cada grupo de operaciones se identifique
		 * con el tipo de impuesto. Es decir, permita identificar en el
		 * archivo a que Tipo de Impuesto pertenece cada grupo de operaciones
		 */
		
		
		int iNo = 1;
		Vector vOrdenOp = new Vector(20, 1);                //Tamaño inicial y renglones adicionales
		Vector vOrdenTot = new Vector(iConceptoActual, 1);  //Un elemnto por concepto
		
		for(i=0; i < vDatos.size(); i++){
			oItemDatos = (itemDatos) vDatos.elementAt(i);		  
			// Items share the same capture number until a concept closes. The first concept gets
			// 1, the next 2, and so on. ComparaT uses this number to break ties between concepts
			// on the same line.
			oItemDatos.m_captura = iNo;
			vOrdenOp.addElement(oItemDatos);
			
			// An m_orden of 1000 closes a concept. The open group is sorted by m_orden, stored in
			// vOrdenTot, and a new group is started. Items after the last 1000 marker never reach
			// vOrdenTot, so they stay out of the original string.
			if (oItemDatos.m_orden == 1000){ 			    //Fin de un concepto
				iNo++;
				QuickSort(vOrdenOp, 0, vOrdenOp.size() - 1);//Ordena las operaciones del concepto
				vOrdenTot.addElement(vOrdenOp);
				oItemDatos = null;
				vOrdenOp = new Vector(20, 1);
			}
		}
		
		//Ordena vOrdenTot por el segundo elemento: Renglon - No.Captura
		QuickSortT(vOrdenTot, 0, vOrdenTot.size() - 1);
		
		//A partir de vOrdenTot ya ordenado, se arma la cadena para firmar
		for(i=0; i < vOrdenTot.size(); i++){
			vOrdenOp = (Vector)vOrdenTot.elementAt(i); 
			for( int k=0; k < vOrdenOp.size(); k++){
				itemDatos Datos = (itemDatos)vOrdenOp.elementAt(k);
				if (Datos.m_cve.length() > 0 && Datos.m_orden > 0){
		        	String sTmp = Datos.m_valor;
		        	if (!sTmp.equals(""))
				        if (sTmp.substring(0,1).equals("(")){
				            sTmp = sTmp.substring(1, sTmp.length()-1);
				        }
			        sCadenaOriginal += Datos.m_cve + sCm + sTmp + "|";
				}	
			}
		}

		vOrdenOp = null;

		//Concatena datos a enviar en dos archivos
		sDatosEnCampos = sCabClave + "EOF|";
		sImpresion = sCabDesc + "EOF|";

		//Cadena para Cadena Original
		sCadenaOriginal = "||" + "10001" + "=" + txtRfc.getText() + "|" + //RFC
			"10017" + "=" +  sinComas(lblImporte.getText()) + "|" +    //Importe Total
			"20001" + "=" +  "" + "|" +
			"20002" + "=" + "" + "|" +
			"40002" + "=" + "" + "|" +
			"40003" + "=" + "" + "|" +
			sCadenaOriginal.substring(0, sCadenaOriginal.length()-1) + "|" +
			"30003" + "=" +  "" + "|" +
			"30004" + "=" +   "" + "|" +
			"" + "|"; 
		
		oItemDatos = null;	
		
		//Limpia la captura para otros movimientos
		iConceptoActual = 0;
		btAceptar.setEnabled(true);
		habilitaCabecera(true);

		limpiaCampos(true);

		estadoInicial(false);

		return sDatosEnCampos;
	}

	public String appEnviaImpresion()
	{
		return sImpresion;
	}

	public String appEnviaCadOriginal()
	{
		return sCadenaOriginal;
	}


	/**
	 * This is an in-place partition around the middle element, ordered only by m_orden. It is not
	 * stable, so items with the same m_orden may change their relative order.
	 */
	private void QuickSort(Vector oVector, int iInicial, int iFinal) {
		int i = iInicial;
		int j = iFinal;
		itemDatos oItemDatosA = new itemDatos();
		itemDatos oItemDatosB = new itemDatos();
		int iResultado = 0;

		if (iFinal > iInicial) {
			//Pivote=Valor [(Posicion Final + Posicion Inicial) / 2]
			oItemDatosA = (itemDatos) oVector.elementAt((iInicial + iFinal) / 2);

			// Pivoteamos...
			while (i <= j) {

				while (i < iFinal && Compara((itemDatos) oVector.elementAt(i), oItemDatosA) < 0) {
					i++;
				}

				while (j > iInicial && Compara((itemDatos) oVector.elementAt(j), oItemDatosA) > 0) {
					j--;
				}

				if (i <= j) {
					swap(oVector, i, j);
					i++;
					j--;
				}

			}

			// Recursividad si es necesaria...
			if (iInicial < j) QuickSort(oVector, iInicial, j);

			if (i < iFinal) QuickSort(oVector, i, iFinal);

		}
		oItemDatosA = null;
		oItemDatosB = null;

	}

	private void swap(Vector oVector, int i, int j) {
		itemDatos oItemDatos = new itemDatos();

		oItemDatos = (itemDatos) oVector.elementAt(i);
		oVector.setElementAt(oVector.elementAt(j), i);
		oVector.setElementAt(oItemDatos, j);

		oItemDatos = null;
	}

	private int Compara(itemDatos oItemDatosA, itemDatos oItemDatosB) {
		int iResult = 0;

		// Equal m_orden values return 0. Both scans stop on them, and those items get swapped.
		if (oItemDatosA.m_orden < oItemDatosB.m_orden) iResult = -1;
		if (oItemDatosA.m_orden > oItemDatosB.m_orden) iResult = 1;

		return iResult;

	}

	private void QuickSortT(Vector oVector, int iInicial, int iFinal) {
		int i = iInicial;
		int j = iFinal;
		Vector oVectorA = new Vector(1, 1);
		int iResultado = 0;
		
		if (iFinal > iInicial) {
			//Pivote=Valor [(Posicion Final + Posicion Inicial) / 2]
			oVectorA = (Vector) oVector.elementAt((iInicial + iFinal) / 2);

			// Pivoteamos...
			while (i <= j) {

				while (i < iFinal && ComparaT((Vector) oVector.elementAt(i), oVectorA) < 0) {
					i++;
				}

				while (j > iInicial && ComparaT((Vector) oVector.elementAt(j), oVectorA) > 0) {
					j--;
				}

				if (i <= j) {
					swapT(oVector, i, j);
					i++;
					j--;
				}

			}

			// Recursividad si es necesaria...
			if (iInicial < j) QuickSortT(oVector, iInicial, j);

			if (i < iFinal) QuickSortT(oVector, i, iFinal);

		}
		oVectorA = null;
	}
	private void swapT(Vector oVector, int i, int j) {
		Vector oVectorA = new Vector(1, 1);

		oVectorA = (Vector) oVector.elementAt(i);
		oVector.setElementAt(oVector.elementAt(j), i);
		oVector.setElementAt(oVectorA, j);

		oVectorA = null;
	}	
	private int ComparaT(Vector oVectorA, Vector oVectorB) {
		int iOrdenA = 0;
		int iOrdenB = 0;
		int iResult = 0;
		String sOrdenA = "";
		String sOrdenB = "";
		
		// Each group is ranked by its second item, so every group in vOrdenTot must hold at least
		// two items.
		int iRenglonA = Integer.valueOf(((itemDatos) oVectorA.elementAt(1)).m_renglon).intValue();
		int iRenglonB = Integer.valueOf(((itemDatos) oVectorB.elementAt(1)).m_renglon).intValue();
		
		// The sort key is "1" plus the line number and the capture number, each padded to two
		// digits. Line 7 with capture 3 gives "10703", so 10703. The order holds only while both
		// values stay within two digits.
		sOrdenA = "1" + formatear(iRenglonA, 2, '0') + formatear(((itemDatos) oVectorA.elementAt(1)).m_captura, 2,'0');
		sOrdenB = "1" + formatear(iRenglonB, 2, '0') + formatear(((itemDatos) oVectorB.elementAt(1)).m_captura, 2,'0');

		iOrdenA = Integer.valueOf(sOrdenA).intValue();
		iOrdenB = Integer.valueOf(sOrdenB).intValue();

		if (iOrdenA < iOrdenB){
			iResult = -1;
		}
		
		if (iOrdenA > iOrdenB){
			iResult = 1;
		}
		
		return iResult;
	
	}	
	private String formatear(int iNumero, int iTotalDigitos, char cCarRelleno) 
	{
		DecimalFormat formatter1;
		StringBuffer sbFormato = new StringBuffer();
		
		for (int i=0; i<iTotalDigitos; i++)
			sbFormato.append(cCarRelleno);

		// The pattern is iTotalDigitos copies of the fill character. With '0' and 2, 7 becomes
		// "07". Numbers with more digits than the pattern are printed in full, not cut.
		formatter1 = new DecimalFormat(sbFormato.toString());
		return formatter1.format(iNumero);
            
	}   	
	/**
	* Función Validación: Valida que se hayan introducido datos
	* obligatorios.
	*/
	private boolean Validacion()
	{
		String sRFCValido = "";
		String sNom = "";
		boolean bEncontrado = false;
		int iIni = 0;
		int i = 0;
		sRFCValido = txtRfc.getText().trim();

		oFocus = txtRfc;
		if (sRFCValido.equals("")) {
			alert("Aviso!", "Debe introducir su RFC y su confirmación.");
			return false;
		}

		// The RFC length alone decides the person type: 13 means "F" and 12 means "M".
		// sTipoPersona is static, so the value is shared by every instance and later filters the
		// tax and concept lists.
		if (sRFCValido.length() == 13)
		{
			sTipoPersona = "F";
		}
		else if (sRFCValido.length() == 12)
		{
			sTipoPersona = "M";
		}
		else{
			alert("Aviso!", "La longitud del RFC debe ser de 12 ó 13 caracteres.");
			return false;
		}

		if (sTipoPersona.equals("F") || sTipoPersona.equals("M"))
			if (!RfcValido(sRFCValido)){
				alert("Aviso!", sMensaje);
				return false;
			}

		// The RFC is stored trimmed and in upper case. Validacion2 compares against this stored
		// text, so Validacion must run first.
		txtRfc.setText(txtRfc.getText().trim().toUpperCase());

		return true;
	}
	/**********************************************************************************    
	 * Función RfcValido(): 
	 * Descripción: Valida si el RFC introducido es correcto.                                                                          
	 ***********************************************************************************/
	private boolean RfcValido(String sRFC)
	{
		// An empty RFC is accepted here. Validacion rejects it before this call.
		if (sRFC.equals(""))
			return true;

		// For a 12-character RFC the layout is 3 letters or '&', a 6-digit date at positions 3-8,
		// then 3 letters or digits. For 13 characters it is 4 letters, a date at positions 4-9,
		// and the same 3-character tail.
		if (sTipoPersona.equals("M"))	//Persona Moral
		{
			if (!CaracterValido(sRFC.substring(0, 3), 0)) {
				sMensaje = "Los primeros caracteres (tres o cuatro) " + "\n  deben ser letras o '&'.";
				return false;
			}                                    
			if (!CaracterValido(sRFC.substring(3, 9), 1))
			{
				sMensaje = 
					"Los caracteres de su fecha de inicio de operaciones"
					+ "\n" + "en el RFC deben ser números.";
				return false;
			}                                    
			if (!CaracterValido(sRFC.substring(9, 11), 2))
			{
				sMensaje = 
					"Los primeros dos caracteres de su homoclave " + "\n "
					+ "deben ser letras o números.";
				return false;
			}                             
			if (!CaracterValido(sRFC.substring(11, 12), 3)){
				sMensaje = 
					"El ultimo caracter debe ser una letra o un número.";
				return false;
			}                             
		}                                   
		else
		{
			if (!CaracterValido(sRFC.substring(0, 4), 0))
			{
				sMensaje = "Los primeros caracteres (tres o cuatro) " + "\n "
				+ "deben ser letras o '&'.";
				return false;
			}                                    
			if (!CaracterValido(sRFC.substring(4, 10), 1))
			{
				sMensaje = "Los caracteres de su fecha de nacimiento " + "\n "
				+ "en el RFC deben ser números.";
				return false;
			}
			if (sRFC.length() == 13){
				if (!CaracterValido(sRFC.substring(10, 12), 2))
					{
						sMensaje = "Los primeros dos caracteres de su homoclave "
						+ " \n deben ser letras o números.";
						return false;
					}                                
				if (!CaracterValido(sRFC.substring(12, 13), 3)){
					sMensaje = "El ultimo caracter deber ser una letra o un número.";
					return false;
				}
			}                                 
		}                                   
		if (sTipoPersona.equals("F"))    //Persona Fisica
		{
			// The date part is read as yyMMdd. For "900215" that is year "90", month "02", day
			// "15".
			if (!FechaValida(sRFC.substring(4, 6), sRFC.substring(6, 8), sRFC.substring(8, 10)))
			return false;
		}                                    
		else if (sTipoPersona.equals("M"))
		{
			if (!FechaValida(sRFC.substring(3, 5), sRFC.substring(5, 7), sRFC.substring(7, 9)))
			return false;
		}                                 
	                                                   
		return true;
	}
	/**********************************************************************************    
	 * Función CaracterValido(): 
	 * Descripción: Valida si el caracter introducido es correcto.
	 ***********************************************************************************/
	private boolean CaracterValido(String sCad, int iTipo)
	{                                
		// Type 0 allows letters, 'Ñ' and '&'. Type 1 allows digits only. Types 2 and 3 allow
		// letters, 'Ñ' and digits. Any other type accepts everything.
		if (iTipo==0)	{                               
			if (!BuscEspec(sCad, "ABCDEFGHIJKLMNOPQRSTUVWXYZ&Ñ"))
				return false;
		}                    
		if (iTipo==1){                                         
			if (!BuscEspec(sCad, "0123456789"))
				return false;
		}                    
		if (iTipo==2){                 
			if (!BuscEspec(sCad, "ABCDEFGHIJKLMNOPQRSTUVWXYZÑ0123456789"))
				return false;
		}                    
		if (iTipo==3){                 
			if (!BuscEspec(sCad, "ABCDEFGHIJKLMNOPQRSTUVWXYZÑ0123456789"))
				return false;
		}                                                        
	                                  
		return true;
	}
	/**********************************************************************************    
	 * Función BuscEspec(): 
	 * Descripción: Valida si el caracter introducido es correcto.
	 ***********************************************************************************/
	private boolean BuscEspec(String sCadena, String sPermitido)
	{                                       
		boolean bEstado = true;
		String sR = "";                        
		String sC = "";
		int i = 0;                                 
	                                  
		// Every character must appear in sPermitido, compared without case. An empty sCadena or an
		// empty sPermitido always passes.
		for (i=0; i<sCadena.length(); i++)
		{                              
			sC = sCadena.substring(i, i + 1);
			if (sPermitido.length() > 0)
				if (sPermitido.toUpperCase().indexOf(sC.toUpperCase()) == -1)
					bEstado = false;
		}
		return bEstado;                                     
	}


	/*******************************************************************************************    
	 * Función FechaValida(): 
	 * Descripción: Regresa verdadero/falso cuando la fecha introducida es correcta.
	 *******************************************************************************************/
	private boolean FechaValida(String sAnio, String sMes, String sDia)
	{
		String sTmp = sAnio + sMes + sDia;
		String sFmt = "yyyyMMdd";

		// Two-digit years choose the RFC message on failure. Any other length uses the yyyyMMdd
		// pattern and the payment-date message.
		if (sAnio.length() == 2) 
			sFmt = "yyMMdd";
	
		try {
			DateFormat df = new SimpleDateFormat(sFmt);
			// Strict parsing rejects impossible dates such as month 13 or February 30 instead of
			// rolling them over.
			df.setLenient(false);
			df.parse(sTmp);

		}catch(ParseException e){
			if (sAnio.length() == 2)
				sMensaje = "Fecha de nacimiento o fecha de inicio" + "\n" +
				"de actividades en RFC inválida.";
			else
				sMensaje = "Fecha de Pago con Anterioridad inválida." + " \n " +
				"Formato (dd/mm/aaaa).";

			return false;

		}catch(IllegalArgumentException e){
			if (sAnio.length() == 2)
				sMensaje = "Fecha de nacimiento o fecha de inicio" + "\n" +
				"de actividades en RFC inválida.";
			else
				sMensaje = "Fecha de Pago con Anterioridad inválida." + " \n " +
				"Formato (dd/mm/aaaa).";

			return false;
		}

		return true;

	}
	/**********************************************************************************    
	 * Función Validacion2(): 
	 * Descripción: Valida que se hayan introducido datos
	 *              obligatorios.
	 *********************************************************************************/
	private boolean Validacion2(){                                   

		String sNom = "";
		boolean bEncontrado = false;
		int iIni = 0;                                  

		oFocus = txtRfc2;

		if (txtRfc2.getText().trim().equals("")) {
			alert("Aviso!", "Debe introducir su RFC y su confirmación.");
			return false;
		}

		//Créditos del proyecto
		if ((txtRfc.getText().equals("XAAA700101AA1")) &&
			(txtRfc2.getText().equals("XAAA701A"))){
				alert("Aviso!", "Responsable de Proyecto:\nLic. Nombre Apellido Uno.");
				return false;
			}

		if ((txtRfc.getText().equals("XBBB700101BB2")) &&
			(txtRfc2.getText().equals("XBBB701B"))){
				alert("Aviso!", "Líder de Proyecto:\nIng. Nombre Apellido Dos.");
				return false;
			}

		if ((txtRfc.getText().equals("XCCC700101CC3")) &&
			(txtRfc2.getText().equals("XCCC701C"))){
				alert("Aviso!", "Ingeniería del Proyecto:\nIng. Nombre Apellido Tres.");
				return false;
			}

		if ((txtRfc.getText().equals("XDDD700101DD4")) &&
			(txtRfc2.getText().equals("XDDD701D"))){
				alert("Aviso!", "Análisis, Diseño y Codificación:\nIng. Nombre Apellido Cuatro.");
				return false;
			}

		if ((txtRfc.getText().equals("XEEE700101EE5")) &&
			(txtRfc2.getText().equals("XEEE701E"))){
				alert("Aviso!", "Reingeniería del Proyecto:\nLic. Nombre Apellido Cinco.");
				return false;
			}

		// Only the confirmation is upper-cased here. A match depends on txtRfc already being upper
		// case.
		if (!txtRfc.getText().trim().equals(txtRfc2.getText().trim().toUpperCase())) {
			alert("Confirmación ", "La confirmación de su RFC no es válida.");
			return false;
		}

		txtRfc2.setText(txtRfc2.getText().trim().toUpperCase());

		return true;
	}                                   

    /**
     * Empty text counts as valid. Checks run in order and stop at the first failure, so at most
     * one alert is shown, and only when bFoco is true.
     */
    private boolean validaRangoFecha( String sFecha, boolean bFoco ) {
        String sDia = "", sMes = "", sAnio = "";
        boolean bRegresa = true; 
        // oFocus points at the date field during validation and is cleared again when no alert was
        // requested.
        oFocus = txtFecha;
        if ( (sFecha.length() <= 0) ) {
            return true;
        }
        if (sFecha.length() != 10) {
            if ( bFoco)
                alert( "Validación ", "Fecha de Pago con Anterioridad inválida. \n Formato (dd/mm/aaaa)." );
            bRegresa = false;
        } else {
            if  (sFecha.length() == 10 && (!sFecha.substring(2,3).equals("/") || !sFecha.substring(5,6).equals("/"))) {
                if ( bFoco)
                    alert( "Validación" ,"Fecha de Pago con Anterioridad inválida. \n Formato (dd/mm/aaaa)." );
                bRegresa = false;
            } else {
                // FechaValida takes year, month and day in that
                // order, and its message in sMensaje is shown as is.
                if (!FechaValida( sFecha.substring(6,10), sFecha.substring(3,5), sFecha.substring(0,2) )) {
                    if ( bFoco)
                        alert( "Validación ", sMensaje );
                    bRegresa = false;
                } else {
                    // A true result from fechaCorriente in mode 2 rejects the date, while in mode 1 a
                    // false result rejects it.
                    if ( fechaCorriente( sFecha, 2 ) ) {
                        if ( bFoco)
                            alert( "Validación ","Fecha de Pago con Anterioridad inválida.\n(La fecha no debe ser menor al 01/03/2002)." );
                        bRegresa = false;
                    }

                    if ( bRegresa != false &&  !fechaCorriente( sFecha, 1 ) ) {
                        if ( bFoco)
                            alert( "Validación ","Fecha de Pago con Anterioridad inválida.\n(La fecha no debe ser mayor al día de hoy)." );
                        bRegresa = false;
                    }

                    if ( bRegresa != false &&  !fechaPeriodo( sFecha ) ) {
                        if ( bFoco)
                            alert( "Validación ","Fecha de Pago con Anterioridad inválida.\n(La fecha no debe ser menor al inicio del período)." );
                        bRegresa = false;
                    }
                }
            }
        }

        if ( bFoco == false )
                oFocus = null;
        return bRegresa;
    }

    private boolean fechaPeriodo( String sCampoFecha ) {
        int     iAnioFecha  = 0,    iMesFecha = 0,      iDiaFecha = 0;
        Calendar cFecha = Calendar.getInstance( );
        Calendar cPeriodo = Calendar.getInstance( );
        int     iRegresa = 0;
        String  sPeriodos = "",   sPerInferior = "", sPerSuperior = "";
        // The selected period maps through aCtrlPeriodo to a row of aPeriodosG. Column 3 must hold
        // at least four characters: the first two are the starting month and the next two the
        // ending month.
        sPeriodos       = aPeriodosG[ aCtrlPeriodo[ chPer.getSelectedIndex( ) ] ][ 3 ];
        sPerInferior    = sPeriodos.substring( 0, 2 );
        sPerSuperior    = sPeriodos.substring( 2, 4 );

        // The date is expected to be already checked as dd/mm/aaaa. A non-digit part throws
        // NumberFormatException.
        iAnioFecha  = Integer.valueOf( sCampoFecha.substring(6,10) );
        iMesFecha   = Integer.valueOf( sCampoFecha.substring(3,5) ) - 1;
        iDiaFecha   = Integer.valueOf( sCampoFecha.substring(0,2) );
        // clear() zeroes the time fields, so a date equal to the period start compares equal
        // instead of later.
        cFecha.clear();
        cFecha.set(iAnioFecha, iMesFecha, iDiaFecha);

        cPeriodo.clear();
        // A period code of zero accepts any date.
        if (convierteAInt(sPeriodos) != 0 ) {
                iAnioFecha = 0;
                // When the starting month is greater than the ending month, the period crosses a
                // year end and starts in the year before the selected one. For example, "1102"
                // with selected year Y starts on the first of November of Y-1.
                if (convierteAInt( sPerInferior ) <= convierteAInt( sPerSuperior ) ) {
                        iAnioFecha = convierteAInt( chEje.getItem( chEje.getSelectedIndex( ) ) );
                } else {
                        iAnioFecha = convierteAInt( chEje.getItem( chEje.getSelectedIndex( ) ) ) - 1;
                        }
                // Calendar months are zero-based, hence the minus one. The period always starts on
                // day 1.
                cPeriodo.set(iAnioFecha, (convierteAInt(sPerInferior) - 1 ) , 1 ) ;
                if (cPeriodo.before(cFecha) || cPeriodo.equals(cFecha)) {
                iRegresa = 1;
                }else {
                        iRegresa = 0;
                }
        } else {
                 iRegresa = 1;
        }
        return iRegresa == 1;
    }   

    /**
     * Parses the comma-separated exclusion list of row renglon, so "3,12" gives {3, 12} and a
     * missing list gives an empty array. An empty item, as between two commas, throws
     * NumberFormatException. More items than aImpuestosG has rows overflow the array.
     */
    private Integer[] leeExclusion (int renglon) {    
        String   Exclu          = "";
        String  sCombo          = "";
        StringBuffer sbExclu        = new StringBuffer();
        int valor = 0;
        StringBuffer datos = null;
        int i1=-1;
        int total = 0;
        // Column index of "Exclusiones" in aImpuestosG.
        int excluido = traePosicion("Exclusiones",1);
        Exclu = aImpuestosG[renglon][excluido];
        if (Exclu == null) {
          return new Integer[0];
        }
        Integer[] aExclusiones = new Integer[ aImpuestosG.length ];
        StringBuffer buffer = new StringBuffer("");
        String caracter ="";        
        for (int k=0; k < Exclu.length(); k++) {
          caracter = Exclu.substring(k, (k+1));          
          if (!caracter.equals(",")) {
                buffer.append(caracter);    
                if (k==Exclu.length()-1) {
                  i1++;
                  aExclusiones[i1] = new Integer(buffer.toString());
                  buffer = new StringBuffer("");
                }
          } else {
                i1++;
                aExclusiones[i1] = new Integer(buffer.toString());
                buffer = new StringBuffer("");
          }
        }        

        // Entries are filled from the front, so the first null marks the end of the parsed list.
        for (int m=0; m < aExclusiones.length; m++) {
            if (aExclusiones[m] == null) {
                break;
            }
            total++;
        }        
        
        Integer[] aResultado = new Integer[total];        
        for (int m=0; m < aResultado.length; m++) {
            aResultado[m] = aExclusiones[m];
        }

        buffer = null;
        aExclusiones =null;
        return aResultado;
    }

    /**
     * Returns the row number of the first captured item whose exclusion list holds impuesto, or -1
     * if none does. Items with no row, an empty row or "**" are skipped, and any other row must be
     * numeric.
     */
    private int validaExclusion(int impuesto) {
          String   Exclu          = "";
          itemDatos oDatosC = null;
          int datos=0;
          for (int i=0; i < vDatos.size(); i++) {
              oDatosC = (itemDatos)vDatos.elementAt(i);
            String renglon=oDatosC.m_renglon;
            if (renglon != null  &&  !(renglon.equals("**")) && !(renglon.equals(""))   ) {
                 Integer[] aExclusiones = leeExclusion(new Integer(renglon).intValue());
          
                 for (int j=0; j < aExclusiones.length; j++) {              
  
                   // The Integer is unboxed, so values are compared, not references.
                   if (aExclusiones[j] == impuesto) {
                      aExclusiones = null;
                      datos = new Integer(renglon).intValue();
                      return datos;
                   }
               }
           }
      
           }
          return -1;
    }


        class cGral_ManejaTeclas implements KeyListener{
        TextField       tf;

        cGral_ManejaTeclas (TextField tf) {
            this.tf = tf;
        }

        public void keyReleased( KeyEvent evtObjEvent ) {
        }

        public void keyPressed( KeyEvent evtObjEvent ) {
            char cTecla = ' ';

            // While an alert is shown every key is swallowed.
            if  ( bAlert == true ) {
                evtObjEvent.consume( );
                return;
            }

            cTecla = evtObjEvent.getKeyChar( );
            String  sStr = tf.getText( );
            // Shift+Insert and Ctrl+V are blocked so pasted text cannot skip the per-key character
            // and length filters.
            if ( evtObjEvent.getKeyCode( ) == KeyEvent.VK_INSERT && evtObjEvent.isShiftDown( ) ) {
                evtObjEvent.consume( );
                return;
            }

            if ( evtObjEvent.getKeyCode( ) == KeyEvent.VK_V && evtObjEvent.isControlDown( ) ) {
                evtObjEvent.consume( );
                return;
            }

            if  (  evtObjEvent.getKeyCode( ) == KeyEvent.VK_END ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_HOME ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_LEFT ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_RIGHT ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_DELETE ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_BACK_SPACE ||
                   evtObjEvent.getKeyCode( ) == KeyEvent.VK_SHIFT ) {   //manda la tecla sin evento
                return;
            }
            
        // Enter acts as Tab in every field except the date, which handles Enter below after
        // validating.
        if ((evtObjEvent.getKeyChar()) == '\n' && tf != txtFecha) {
                evtObjEvent.consume( );
                tf.transferFocus( );
                return;
            }

            if ((evtObjEvent.getKeyChar()) == '\b' ) {
                return;
            }            
            // Tab out of the date field is cancelled when the date is invalid, keeping focus
            // there.
            if ( evtObjEvent.getKeyCode( ) == KeyEvent.VK_TAB ) {
                if (tf == txtFecha ) {
                        if ( !validaRangoFecha( txtFecha.getText( ).trim( ), true ) ) {
                                evtObjEvent.consume( );
                        }                       
                    }
                return;
            }
            int iLength2 = 0;
            String sStr2 = "";
            int iPos = 0;
            
            
            // Accent keys are swallowed so no combining accent reaches the field.
            if ( cTecla == 0xb4 || cTecla == 0x60 || cTecla == 0xa8 )   {                   //´, `, ¨ 
                evtObjEvent.consume( );
                return;
            }

            if ( tf == txtRfc || tf == txtRfc2  ) {
                iPos = tf.getCaretPosition( );  
                // The length check runs before the key is added, so up to 13 characters fit here.
                // Names take 60 and the company name 120 the same way.
                if ( BuscEspec( String.valueOf( cTecla ), "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789Ñ&" ) && ( sStr.length( ) ) <= 12 ) ;
                else {
                    evtObjEvent.consume( );
                    return;
                }
                return;
            }
            if ( tf == txtNombre || tf == txtPaterno || tf == txtMaterno || tf == txtRazon ) {
                iPos = tf.getCaretPosition( ); 
                sStr2 = "";
                int iLength = ( tf != txtRazon ? 59 : 119 );
                if ( tf == txtRazon ) {
                    sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789Ñ&@'%#¡!., +$-/\"";
                } else {
                    if ( tf == txtPaterno || tf == txtMaterno ) {
                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ Ñ'&";
                    } else {
                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ. Ñ'&";
                    }
                }
                if ( BuscEspec( String.valueOf( cTecla), sStr2) && sStr.length( ) <= iLength ) ;
                else {
                    evtObjEvent.consume( );
                    return;
                }
                return;
            }
            
            if ( cTecla == '/' && tf != txtFecha) {
                evtObjEvent.consume( );
                return;
            }
            iPos = tf.getCaretPosition( );  
            
            if ( tf == txtFecha ) {
                if ((evtObjEvent.getKeyChar()) == '\n') {
                        evtObjEvent.consume( );                 
                        if ( validaRangoFecha( txtFecha.getText( ).trim( ), true ) ) {
                                txtFecha.transferFocus( );
                        }
                        return;
                }
                // At most 10 characters, the length of dd/mm/aaaa.
                if (  sStr.length( ) > 9 || !BuscEspec( String.valueOf( cTecla ), "0123456789/" ) ) {
                    evtObjEvent.consume( );
                    return;
                }
                if ( BuscEspec( String.valueOf( cTecla ), "0123456789/" ) ) {
                    // The slash after the day and month is added in keyTyped.
                } else {
                    return;
                }
                return;
            }else {                                
                    // Other fields take digits only, up to 14 characters.
                    if(!(sStr.length( ) <= 13 && BuscEspec( String.valueOf( cTecla ), "0123456789") ))
                        evtObjEvent.consume( );
                    return;
                }
        }

        /**
         * Repeats the character and length limits of keyPressed on the typed character. Backspace
         * always passes.
         */
        public void keyTyped( KeyEvent evtObjEvent ) {
            char cTecla = ' ';

            if ((evtObjEvent.getKeyChar()) == '\b' ) {
                return;
            }
            cTecla = evtObjEvent.getKeyChar( );
            String  sStr = tf.getText( );
            int iLength = 0;
            int iLength2 = 0;
            String sStr2 = "";
            if ( tf == txtRfc || tf == txtRfc2 ) {
                iLength = 12;
                sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789Ñ&";
            } else {
                if ( tf == txtRazon ) {
                        iLength = 119;
                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789Ñ&@'%#¡!., +$-/\"";
                } else {
                        if ( tf == txtNombre || tf == txtPaterno || tf == txtMaterno ) {
                                iLength = 59;
                                if (tf == txtPaterno || tf == txtMaterno)
                                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ Ñ'&";
                                else
                                        sStr2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ. Ñ'&";
                        } else {
                                if ( tf == txtFecha) {
                                        // A limit of 9 on the text before the key gives 10
                                        // characters.
                                        iLength = 9;
                                        sStr2 = "0123456789/";
                                }else{
                                        iLength = 13;
                                        sStr2 = "0123456789";
                                }
                        }
                }
            }
            // After the first digit of the day or month, the second digit is inserted with
            // a slash appended, so typing 1 then 5 gives "15/". The slash goes at the end
            // and the caret moves there. It is done on the typed key, as only consuming
            // KEY_TYPED keeps AWT from inserting the key a second time.
            if ( tf == txtFecha && BuscEspec( String.valueOf( cTecla ), sStr2 ) && (tf.getText().length() == 1 || tf.getText().length() == 4)) {
                    int iPos = tf.getCaretPosition( );
                    evtObjEvent.consume( );
                    tf.setText(tf.getText().substring(0,iPos) + cTecla + tf.getText().substring(iPos) + "/");
                    tf.setCaretPosition(tf.getText().length() );
                    return;
            }
            if ( BuscEspec( String.valueOf( evtObjEvent.getKeyChar( ) ), sStr2) && sStr.length( ) <= iLength) ;
            else evtObjEvent.consume( );
        }
    }


	class cItemListenerDatos implements ItemListener 
	{
		public void itemStateChanged(ItemEvent e)
		{
			int lineaSel = 0;
			String renglon = "";

			lineaSel = lstDatos.getSelectedIndex();
			renglon = ((itemDatos)vDatos.elementAt(lineaSel)).m_renglon;
			// Rows whose m_renglon is null, empty or "**" cannot be deleted.
			if (renglon == null || renglon.equals("**") || renglon.equals("") )
				{
				btBorraDatos.setEnabled(false);
				}
			else
			   	btBorraDatos.setEnabled(true);
		}
		}

    class cFocusCargoAbono implements FocusListener 
	{
		public void focusGained(FocusEvent e)
		{
			// While bAlert is set, these handlers do nothing.
			if (bAlert)
				return;
			
			if (lstCargoAbono.getItemCount()>0)
			   lblSuprCargoAbono.setVisible(true);
		}
		public void focusLost(FocusEvent e)
		{
			// Clearing the selection here means the Delete key handler finds no selected index and
			// does nothing after focus leaves the list.
			for (int i=0 ; i < lstCargoAbono.getItemCount() ;i++) 	lstCargoAbono.deselect(i);
			lblSuprCargoAbono.setVisible(false);
			txtPagoIndebido.setText("" + decimalFormat.format(pagoDeLoIndebido()) );
		}
	 
	}

	class cManejaChecks implements ItemListener {
		Checkbox	chk;
		String sPeriodo;
		int iCheck;

		cManejaChecks(Checkbox aChk, String aPeriodo) 	{
			chk = aChk;
			sPeriodo = aPeriodo;
			iCheck = 0;
		}
		cManejaChecks(int aCheck) 	{
             iCheck = aCheck;
		}

		public void itemStateChanged(ItemEvent e) {

			if (bAlert) return;
			String sCmp = "";
			String sPeriodoMi;
			if (iCheck == 0)
				{
				sPeriodoMi = "";
				if (sTipoPersona.equals("F"))
					sPeriodoMi = "PeriodosF";
				else
					sPeriodoMi = "PeriodosM";

				// Both substrings need the trimmed period text to be at least 5 characters long.
				// When chkS, person type "M" and these two characters all match, "SB" is loaded
				// whatever the checkbox state is.
				if ( chk.equals(chkS) && aImpuestosG[iRengActual][ traePosicion( sPeriodoMi ,1) ].trim().substring(4,5).equals("1") 
							&& aImpuestosG[iRengActual][ traePosicion( sPeriodoMi ,1) ].trim().substring(3,4).equals("0")  && sTipoPersona.equals("M"))
					{
					populatePeriodo("SB");
					}
				
				else
					{
					if ( chk.getState() )
						populatePeriodo( sPeriodo );
					else
						{
						if (  chk.equals(chkLiq) )
							populatePeriodo( "SA" );
						else 
							if ( chk.equals(chkEjeDos) )
								populatePeriodo( "TT" );
						}
					}

				if ( chkEjeDos.getState() ) 
					populaEjercicio( "TT" );

				}
			else if (iCheck == 1)
				{
					int iRenglonExcluye = validaExclusion( aConceptoPersona[chImp.getSelectedIndex()] );
					// validaExclusion returns -1 when nothing excludes the concept. The alert does
					// not stop the concept change that follows.
					if (iRenglonExcluye != -1)
					{
					oFocus=chImp;
					alert("Validación de Concepto.","Este concepto es excluido por: \n "+aImpuestosG[iRenglonExcluye][traePosicion("Nombre del Concepto", 1)]);
					}
					
					iRengActual = aConceptoPersona[chImp.getSelectedIndex()];
					
					// The cargo/abono entries and the amounts are cleared before the choices are
					// reloaded, so the list and the choices start out matching for the new row.
					vCargoAbono.removeAllElements();
					lstCargoAbono.removeAll();
					txtCar.setText("");
					txtFav.setText("");
					
					limpiaCampos(false);
					habilitaTipo(0);
					chTipo.select(0);
					
					mCarga_chCar();
					mCarga_chApp();
					
					deshabilitaCampos();
					chImp.requestFocus();

				}

			else if(iCheck == 2)
				{
				vCargoAbono.removeAllElements();
				lstCargoAbono.removeAll();
				txtCar.setText("");
				txtMon.setText("");
				txtFecha.setText("");
				
				// The "0" prefix makes an empty field parse as 0. If an amount in favour is
				// present, the method returns here, and the list has already been cleared.
				long lFavor = new Long("0" + sinComas(txtFav.getText())).longValue();
				if( lFavor > 0 ) 
					return;		
					
				txtFav.setText("");

				if (chTipo.getSelectedIndex() == 0)
					habilitaTipo(0);
				else if (chTipo.getSelectedIndex() == 1   )
					habilitaTipo(1);
				else if (chTipo.getSelectedIndex() == 2    )
					habilitaTipo(2);

				mCarga_chCar();
				mCarga_chApp();
				
				txtCar.requestFocus();
				}
			else if (iCheck == 3)
				{  
				// The concept row is the first column of the selected type plus one.
				iRengActualBase = Integer.valueOf(aTipoImpG[chImpBase.getSelectedIndex()][0]).intValue() + 1;
				mCarga_chImp();
				}
		}
}

	
	class cMovimiento implements FocusListener 
	{   	TextField tf;
		cMovimiento(TextField t) {
			tf = t;
		}

		 public void focusGained(FocusEvent e)
		 {
		 	if (bAlert) 
				return;

			// An amount in favour cannot be entered while cargo/abono entries exist, so focus
			// moves on to txtCar.
			if (tf == txtFav && lstCargoAbono.getItemCount()>0)
			{
				txtCar.requestFocus();
				return;
				}

			// Commas are removed while editing; focusLost formats the value again.
			tf.setText( sinComas(tf.getText()) );
			tf.setCaretPosition( tf.getText().length() );
			
		 }
		
		public void focusLost(FocusEvent e) 
		{ 
			if ( tf == txtApp || tf == txtCarg ) 
				{
				// Empty text parses as 0, and a zero amount blanks the field. The text must hold
				// digits only.
				if ( new Long( "0" + tf.getText() ).longValue() > 0 )
					{
					itemCargoAbono itmCAb = new itemCargoAbono();
					int iPosicion = 0;
					int iTiene = 0;
					int iCbo = 0;
					int iTipoAo = 0;
					int iPosCod = 0;
					
					if (tf == txtApp)
						{
						iCbo = 2;
						iPosicion = chApp.getSelectedIndex();
						iTipoAo = traePosicion( chApp.getItem(iPosicion),3 );
						
						// Column 2..9 maps to order code column + 10, so column 3 gives 13. Any
						// other column leaves the code at 0.
						switch (iTipoAo) 
								{
								case 2:
									iPosCod = 12;
									break;
	
								case 3:
									iPosCod = 13;
									break;
								case 4:
									iPosCod = 14;
									break;
								case 5:
									iPosCod = 15;
									break;
								case 6:
									iPosCod = 16;
									break;
								case 7:
									iPosCod = 17;
									break;
								case 8:
									iPosCod = 18;
									break;
								case 9:
									iPosCod = 19;
									break;
								}
							
						itmCAb.cargaDatos(  aAplicacionesG[iRengActual][iTipoAo] ,chApp.getItem(chApp.getSelectedIndex()), String.valueOf(2), tf.getText(), iPosCod );
						}
					else
						{
						iCbo = 1;
						iPosicion = chCar.getSelectedIndex();
						iTipoAo = traePosicion( chCar.getItem(iPosicion),2 );
						// For cargos, column 4..6 maps to column + 4, so column 5 gives 9.
						switch (iTipoAo) 
								{
								case 4:
									iPosCod = 8;
									break;

								case 5:
									iPosCod = 9;
									break;

								case 6:
									iPosCod = 10;
									break;
								}
					
						itmCAb.cargaDatos(  aCargosG[iRengActual][iTipoAo] ,chCar.getItem(chCar.getSelectedIndex()), String.valueOf(1) , tf.getText(), iPosCod );
						}
					
					
					mCargalstCargoAbono(itmCAb);
					// The chosen concept is removed from its choice so it cannot be added twice.
					// The Delete key adds it back.
					mBorraChoiceCargoAbono(iPosicion, iCbo);
					
					if (tf == txtApp)
						itmCAb = null;
					else 
						itmCAb = null;
					
							
					txtNet.setText(pagoNeto());
					txtFav.setEnabled(false);
					txtFav.setBackground(Color.gray);
					}
				else
					tf.setText("");
				}				
			
				  // revisar los campos validando su contenido una vez de abandonarlo
			if ( tf == txtConParcialidad || tf == txtMon  && chTipo.getSelectedIndex() > 0 && txtConParcialidad.getText().trim().length()>0
												|| txtCar.getText().trim().length()>0 && txtConParcialidad.getText().trim().length()>0   ) 
			{ 
				actualizaParcialidad(tf);
				}

			if (tf == txtFecha)
				validaRangoFecha( txtFecha.getText().trim(), false );
			else
				{
			
				long lMonto = 0;

				// dar formato a control
				lMonto = Long.valueOf( ("0" + tf.getText()).trim() ).longValue();

				String sMonto = "";
				
				if (lMonto > 0)
				   sMonto = decimalFormat.format(lMonto);
			    else
					{
					// A one-character zero in txtMon shows as "0". Any other zero or empty value
					// is blanked.
					if (tf == txtMon && tf.getText().length() == 1)
						sMonto = "0";
					else
					   sMonto = "";
					 }
					 
				tf.setText(sMonto);
				
				// While a partial amount exists, the net amount is left to actualizaParcialidad.
				if ( txtConParcialidad.getText().length() == 0 ) 
					txtNet.setText(pagoNeto());
				}
			}
   }
	
	static class cKeyListenerCargoAbono extends KeyAdapter
	{
	    private final AppImpuesto impuesto;
        cKeyListenerCargoAbono(AppImpuesto aImp) {
		    impuesto = aImp;
		}       
		public void keyReleased(KeyEvent e) 
		{
			String sCl = "";
			String sIte = "";
			int iSelec = 0;
			int iCodigo = e.getKeyCode();
			if (iCodigo == KeyEvent.VK_DELETE)
			{
				iSelec = impuesto.lstCargoAbono.getSelectedIndex();
				if (iSelec < 0) return;
				sCl = ((itemCargoAbono)impuesto.vCargoAbono.elementAt(iSelec)).m_choice;
				sIte = ((itemCargoAbono)impuesto.vCargoAbono.elementAt(iSelec)).m_desc;
				// m_choice is "1" for cargos and "2" for aplicaciones, as set when the entry was
				// created.
				if (sCl.equals("1"))
					{
					impuesto.chCar.setEnabled(true);
					impuesto.txtCarg.setEnabled(true);
					impuesto.txtCarg.setBackground(Color.white);
					impuesto.chCar.add(sIte);
					impuesto.chCar.select(sIte);
					impuesto.txtCarg.requestFocus();
					}
				else
					{
					impuesto.chApp.setEnabled(true);
					impuesto.txtApp.setEnabled(true);
					impuesto.txtApp.setBackground(Color.white);
					impuesto.chApp.add(sIte);
					impuesto.chApp.select(sIte);
					impuesto.txtApp.requestFocus();
					}
				
									impuesto.vCargoAbono.removeElementAt(iSelec);
				impuesto.lstCargoAbono.remove(iSelec);
			
				impuesto.txtNet.setText(impuesto.pagoNeto());
				if( impuesto.txtConParcialidad.isEnabled() )
					impuesto.actualizaParcialidad(impuesto.txtConParcialidad);
				
				int iPosi = impuesto.traePosicion("A Favor", 2);	
			
				// The amount in favour is enabled again only when no entries remain, the row has
				// an "A Favor" cargo and txtCar is empty.
				if ( impuesto.lstCargoAbono.getItemCount() <= 0 && impuesto.aCargosG[impuesto.iRengActual][iPosi] != null && impuesto.txtCar.getText().trim().length()<=0)
						impuesto.habilitaFavor(true);
				}
		 }
	  }
	  
           /* Listener que vigila se llenen los campos cargo abono y a favor 
               con la aplicacion del impuesto que se requiere, recalcula  pago neto
            */
	class cGral_Suma implements TextListener{
		    TextField tf;
		    cGral_Suma(TextField t) {
		       tf = t;
		    	}		
			public void textValueChanged(TextEvent e)  {
		        if (tf == txtFav)
					{
					if(tf.getText().trim().length()>0)
						habilitaCargo(false);
					else
						habilitaCargo(true);
					}		
				else
					if (tf == txtCar)
						{
						// txtCar and txtFav exclude each other, but only for rows whose cargo
						// column 2 is not null.
						if(tf.getText().trim().length()>0 && aCargosG[iRengActual][2] != null) 
							habilitaFavor(false);
						else
							if (aCargosG[iRengActual][2] != null && lstCargoAbono.getItemCount()<=0)
								habilitaFavor(true);
						
						txtPagoIndebido.setText("" + decimalFormat.format(pagoDeLoIndebido()) );
						}
					else
						txtPagoIndebido.setText("" + decimalFormat.format(pagoDeLoIndebido()) );
				
                long lNeto = Long.valueOf( sinComas(pagoNeto()));
				long lConP = Long.valueOf( sinComas("0" + txtConParcialidad.getText()));
				
				// A partial amount that is not below the net amount is discarded. For example, net
				// 500 with partial 500 clears both partial fields.
				if ( lNeto <= lConP )  {
				    txtConParcialidad.setText("");
					txtSinParcialidad.setText("");
					txtNet.setText(pagoNeto());
				} else
				    if ( txtConParcialidad.getText().length() == 0 ) 
						txtNet.setText(pagoNeto());
        	}
		}
		
		
		private void habilitaCargo(boolean valor){
			if (valor)  {
				txtCar.setBackground(Color.white);
				txtCarg.setBackground(Color.white);
				txtApp.setBackground(Color.white);
				// Amount and date are re-enabled only for types other than 0, and are disabled
				// only for type 0.
				if (chTipo.getSelectedIndex() != 0)
					deshabNormal(valor,Color.white);
			} else {
				txtCar.setText("");
				if (chTipo.getSelectedIndex() == 0)
					{
					deshabNormal(valor,Color.gray);
					}
				txtCar.setBackground(Color.gray);
				txtCarg.setBackground(Color.gray);
				txtApp.setBackground(Color.gray);	
				}
			txtCar.setEnabled(valor);
			txtCarg.setEnabled(valor);
			txtApp.setEnabled(valor);
			chTipo.setEnabled(valor);
			}

		private void deshabNormal(boolean  valor,Color color){
			txtMon.setEnabled(valor);
			txtMon.setBackground(color);
			// Text made only of spaces is cleared.
			if(txtMon.getText().trim().length()<=0)
				txtMon.setText("");
			txtFecha.setBackground(color); 
			if (txtFecha.getText().trim().length()<=0)
				txtFecha.setText("");
			txtFecha.setEnabled(valor);
			
			txtConParcialidad.setText("");
			txtSinParcialidad.setText("");
			}
		private void habilitaFavor(boolean valor){
			txtFav.setEnabled(valor);
			
			if (!valor) {
				txtFav.setText("");
				txtFav.setBackground(Color.gray);
			} else
				txtFav.setBackground(Color.white);
		  }
		


class cManejadorBotones implements ActionListener
{
	public void actionPerformed(ActionEvent aEvent)
	{
		itemDatos oDatos,oMonto;
		itemCargoAbono oCargo;
		String sCve,sLlave;
		StringBuffer sItem;
		int iTotalJuegoDatos;

		String sFechaTmp = null;

		// Opcion 1
		if ( "Aceptar Concepto".equals(aEvent.getActionCommand().trim()) )
		{
			// While bAlert is set, this button does nothing.
			if ( bAlert ) return;
			//Verifica si ya esta seleccionado el numero de conceptos permitidos
			if ( iConceptoActual >= iMaxConceptos )
			{
				oFocus = btAceptar;
				alert ( "Aviso." , "Solo se permite la captura\nde " + iMaxConceptos + " Conceptos." );
				return;
			}

			int iVal = validaExclusion(aConceptoPersona[chImp.getSelectedIndex()]);
			//Si iVal es diferente de -1 encontró el concepto excluido.
			if (iVal!=-1){
				oFocus = chImp;
				alert ( "Validación de Concepto." , "Este concepto es excluido por: \n " +
						 aImpuestosG[iVal][traePosicion("Nombre del Concepto",1)]);
				return;
			}

			// The key is the concept, period and year item texts joined with no separator.
			sCve = chImp.getItem(chImp.getSelectedIndex());
			sCve += chPer.getItem(chPer.getSelectedIndex());
			sCve += chEje.getItem(chEje.getSelectedIndex());
			// sCve is reused below for display text and the cargo/abono type, so the key is kept
			// separately in sLlave for the duplicate list and the separator item.
			sLlave = sCve;

			//Verifica que no exista un concepto con el mismo periodo
			for (int iA =0; iA<vConceptoPeriodo.size();iA++)
			{
				if (((String)vConceptoPeriodo.elementAt(iA)).equals(sCve))
				{
					oFocus = chImp;
					alert ("Validación.",
							"Concepto repetido, ya existe para el mismo período.\nRevise la información.");
					return;
				}
			} /*for*/

			// Validation runs before anything is added to the list or to vDatos, so a rejected
			// concept leaves both unchanged.
			if (!validaPeriodos())
				 return;
			else
				if (!validaInformacion()) return;

			oDatos = new itemDatos();
			lblImporte.setText(importeTotal());

			//Inicia Captura de Memoria actual
			lstDatos.add(("" + chImp.getItem(chImp.getSelectedIndex()) + " ( " + chTipo.getItem(chTipo.getSelectedIndex()) + " )"));
			sCve = "  Período: ";
			sCve += (chPer.getItem(chPer.getSelectedIndex())+" de "+chEje.getItem(chEje.getSelectedIndex()));
			if ( chkEjeDos.getState() && chkT.getState() )
				sCve += " ("+chkEjeDos.getLabel()+")";
			if ( chkLiq.getState() && chkS.getState() )
				sCve += " ("+chkLiq.getLabel()+")";
			lstDatos.add(sCve);

			oDatos.cargaDatos( aImpuestosG[iRengActual][1], aImpuestosG[iRengActual][traePosicion("Nombre del Concepto",1)], aImpuestosG[iRengActual][traePosicion("Nombre del Concepto",1)],""+iRengActual,0);
			vDatos.addElement((Object)oDatos);
			oDatos=null;

			oDatos = new itemDatos();
			sItem = new StringBuffer("Período: ");
			sItem.append(chPer.getItem(chPer.getSelectedIndex()));
			if ( chkEjeDos.getState() && chkT.getState() )
				sItem.append(" ("+chkEjeDos.getLabel()+")");
			if ( chkLiq.getState() && chkS.getState() )
				sItem.append(" ("+chkLiq.getLabel()+")");
			oDatos.cargaDatos( aImpuestosG[iRengActual][traePosicion("Período",1)], sItem.toString(), obtenPeriodo(), "",2);
			vDatos.addElement((Object)oDatos);
			oDatos=null;

			// Each empty list row is paired with exactly one item in vDatos (here the Ejercicio
			// item), so that list row i and vDatos element i always describe the same entry.
			// Borrar Concepto indexes vDatos with the list's selected index, so every lstDatos.add
			// in this handler must be matched by one vDatos.addElement.
			sItem = new StringBuffer("");
			lstDatos.add(sItem.toString());

			oDatos = new itemDatos();
			oDatos.cargaDatos( aImpuestosG[iRengActual][traePosicion("Ejercicio",1)], "Ejercicio: "+chEje.getItem(chEje.getSelectedIndex()), chEje.getItem(chEje.getSelectedIndex()), "",3);
			vDatos.addElement((Object)oDatos);
			oDatos=null;

			sItem = new StringBuffer("");
			lstDatos.add(sItem.toString());

			oDatos = new itemDatos();
			oDatos.cargaDatos( aImpuestosG[iRengActual][traePosicion("Tipo de Pago",1)], "Tipo de Pago: "+chTipo.getItem(chTipo.getSelectedIndex()), "" + (chTipo.getSelectedIndex()+1), "",4);
			vDatos.addElement((Object)oDatos);
			oDatos=null;

			sFechaTmp = txtFecha.getText();

			if (!sFechaTmp.equals("")) {
				sItem = new StringBuffer("  Fecha del monto pagado con anterioridad: ");
				sItem.append(txtFecha.getText());
				lstDatos.add(sItem.toString());

				oDatos = new itemDatos();
				// The trimmed date must be at least 10 characters in dd/mm/aaaa layout, or
				// substring throws. Characters 6-9 give the year, 3-4 the month and 0-1 the day.
				sFechaTmp = txtFecha.getText().trim();
				//Fecha dd/mm/aaaa convertida a aaaammdd
				oDatos.cargaDatos( aImpuestosG[iRengActual][traePosicion("Fecha del pago realizado con anterioridad",1)], "Fecha del monto pagado con anterioridad:"+txtFecha.getText(), "" + sFechaTmp.substring(6,10) + sFechaTmp.substring(3,5) + sFechaTmp.substring(0,2) , "",5);
				vDatos.addElement((Object)oDatos);
				oDatos=null;
			} /*if*/

			// Cargos ? , Abonos ? , Cargos y Abonos ?
			int iJ = calculaLargo()+1;

			if (!txtCar.getText().trim().equals("") )
			{
				sItem = new StringBuffer(lblCar.getText());
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+"         "+txtCar.getText()));
				oDatos = new itemDatos();
				oDatos.cargaDatos( aCargosG[iRengActual][3], lblCar.getText()+txtCar.getText(), sinComas( txtCar.getText() ), "",7);
				vDatos.addElement((Object)oDatos);
				oDatos=null;
			} /*if*/
			if ( !txtFav.getText().trim().equals("") )
			{
				sItem = new StringBuffer( lblFav.getText() );
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+"         "+txtFav.getText()));
				oDatos = new itemDatos();
				oDatos.cargaDatos( aCargosG[iRengActual][2], lblFav.getText()+txtFav.getText(), sinComas( txtFav.getText() ), "",6);
				vDatos.addElement((Object)oDatos);
				oDatos=null;
			} /*if*/

			//Agrega datos de Cargos y Abonos al juego de Datos
			boolean bCantidadCargoAlta = false;
			boolean bCantidadCargoAppAlta = false;

			// Pass 1 adds items whose m_choice is "1" (cargos) as plain amounts. Pass 2 adds "2"
			// (abonos) wrapped in parentheses. After the last element of each pass, the matching
			// total is added: order 11 for cargos, 21 for aplicaciones.
			for (int iS=1; iS<=2 ; iS++)
			{
				sCve = (new Integer(iS)).toString().trim();
				for (int iSize=0; iSize <vCargoAbono.size(); iSize++ , oMonto=null)
				{
					oCargo = (itemCargoAbono)vCargoAbono.elementAt(iSize);
					if ( oCargo.m_choice.equals(sCve) )
					{
						//Agrega Cargos y Abonos de usuario a juego de Datos
						oMonto = new itemDatos();
						if ( iS == 1)
						{
							sItem = new StringBuffer(oCargo.m_desc);
							for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
								sItem.append(" ");

							// m_monto is parsed with new Long, so it must hold only digits.
							lstDatos.add(("  "+sItem.toString() + "     " + decimalFormat.format(new Long(oCargo.m_monto).longValue())));
							oMonto.cargaDatos( oCargo.m_cve, (oCargo.m_desc+":"+ decimalFormat.format(new Long(oCargo.m_monto).longValue())), oCargo.m_monto, "", oCargo.m_orden);
						}
						else
						{
							sItem = new StringBuffer(oCargo.m_desc);
							for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
								sItem.append(" ");
							lstDatos.add(("  " + sItem.toString() + " (" + decimalFormat.format(new Long(oCargo.m_monto).longValue()) + ")"));
							oMonto.cargaDatos( oCargo.m_cve, (oCargo.m_desc+":("+decimalFormat.format(new Long(oCargo.m_monto).longValue())+")"), "(" + oCargo.m_monto + ")", "", oCargo.m_orden);
						}
						vDatos.addElement((Object)oMonto);
						oMonto=null;
					} /*if*/
					if ((iS==1)&& (iSize == (vCargoAbono.size()-1)))
					{
						bCantidadCargoAlta = true;
						//Carga Cantidad a Cargo
						lstDatos.add("");
						oMonto = new itemDatos();
						oMonto.cargaDatos(aCargosG[iRengActual][1], (aCargosG[0][1] + ":" + decimalFormat.format(totalContribuciones())), new Long(totalContribuciones()).toString(), "", 11);
						vDatos.addElement((Object)oMonto);
						oMonto=null;
					}
					else if ((iS==2) && (iSize == (vCargoAbono.size()-1)))
					{
						//Carga Cantidad a Cargo por Aplicar
						bCantidadCargoAppAlta = true;
						lstDatos.add("");
						oMonto = new itemDatos();
						oMonto.cargaDatos( aAplicacionesG[iRengActual][1], (aAplicacionesG[0][1]+":("+ decimalFormat.format(totalFormasPago())+")"), "("+(new Long(totalFormasPago())).toString()+")", "", 21);
						vDatos.addElement((Object)oMonto);
						oMonto=null;
					}
				} /*for*/
			} /*for*/

			// When vCargoAbono is empty the inner loop never runs, so both totals are added here.
			// This keeps each concept carrying exactly one of each total.
			if ( !bCantidadCargoAlta )
			{
				lstDatos.add("");
				oMonto = new itemDatos();
				oMonto.cargaDatos(aCargosG[iRengActual][1], (aCargosG[0][1] + ":" + decimalFormat.format(totalContribuciones())), new Long(totalContribuciones()).toString(), "", 11);
				vDatos.addElement((Object)oMonto);
				oMonto=null;

			}
			if (!bCantidadCargoAppAlta)
			{
				lstDatos.add("");
				oMonto = new itemDatos();
				oMonto.cargaDatos( aAplicacionesG[iRengActual][1], (aAplicacionesG[0][1]+":("+ decimalFormat.format(totalFormasPago())+")"), "("+(new Long(totalFormasPago())).toString()+")", "", 21);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			}
			sItem = new StringBuffer ( "Cantidad a Cargo:" );
			for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
				sItem.append(" ");
			lstDatos.add(("  "+
			sItem.toString()+"         "+
						  (decimalFormat.format(finalCantidadCargo()))));
			oMonto = new itemDatos();
			oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Cantidad a Cargo",1)], (aImpuestosG[0][traePosicion("Cantidad a Cargo",1)]+":"+decimalFormat.format(finalCantidadCargo())), (new Long(finalCantidadCargo())).toString(), "", 22);
			vDatos.addElement((Object)oMonto);
			oMonto=null;

			//Carga Monto de Pagos realizados con anterioridad
			if ((chTipo.getSelectedIndex() == 1 && (txtMon.getText().equals("") || txtMon.getText().equals("0")) ) ||
			   ((chTipo.getSelectedIndex() == 2 && txtMon.getText().equals("0"))) )
			{
				sItem = new StringBuffer(lblMon.getText());
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+
						  sItem.toString()+"         "+
						  "0"));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Monto pagado con anterioridad",1)], (lblMon.getText()+"0"), "0", "", 20);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
	        }
			else if (!txtMon.getText().equals("") && !txtMon.getText().equals("0"))
			{
				sItem = new StringBuffer(lblMon.getText());
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+
						  sItem.toString()+"         "+
						  txtMon.getText()));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Monto pagado con anterioridad",1)], (lblMon.getText()+txtMon.getText()), sinComas(txtMon.getText()), "", 20);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			} /*if*/

			if (!txtPagoIndebido.getText().equals("") && !txtPagoIndebido.getText().equals("0"))
			{
				sItem = new StringBuffer( lblExc.getText() );
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+"         "+txtPagoIndebido.getText()));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Cantidad a favor",1)], (lblExc.getText()+txtPagoIndebido.getText()), sinComas(txtPagoIndebido.getText()), "", 25);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			} /*if*/

			if (!txtConParcialidad.getText().equals(""))
			{
				sItem = new StringBuffer( "Importe de la 1ra. Parcialidad: " );
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+txtConParcialidad.getText()));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Importe de la 1ra. Parcialidad",1)], ("Importe de la 1ra. Parcialidad:"+txtConParcialidad.getText()), sinComas(txtConParcialidad.getText()), "", 23);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			} /*if*/

			if (!txtSinParcialidad.getText().equals(""))
			{
				sItem = new StringBuffer( "Importe sin la 1ra. Parcialidad: " );
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+txtSinParcialidad.getText()));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Importe sin la 1ra. Parcialidad",1)], ("Importe sin la 1ra. Parcialidad:"+txtSinParcialidad.getText()), sinComas(txtSinParcialidad.getText()), "", 24);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			} /*if*/
			//Agrega cantidad a pagar a juego de Datos
			lstDatos.add("");

			oMonto = new itemDatos();
			// This placeholder (order -1) matches the blank list row added just above.
			oMonto.cargaDatos( "", "", "", "", -1);
			vDatos.addElement((Object)oMonto);
			oMonto=null;

			sItem = new StringBuffer (lblNet.getText());
			for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
				sItem.append(" ");
			lstDatos.add(("  "+sItem.toString()+"         "	+(decimalFormat.format(cantidadAPagar() ))));
			oMonto = new itemDatos();
			oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Cantidad a Pagar",1)], ("Cantidad Pagada:"+decimalFormat.format(cantidadAPagar())), ""+cantidadAPagar(), "", 26);
			vDatos.addElement((Object)oMonto);
			oMonto=null;

			//Agrega dato de Concepto+Periodo(Llave) a Vector de Conceptos
			vConceptoPeriodo.addElement(sLlave);

			//Agrega separador de concepto a juego de Datos
			lstDatos.add("-------------------------------------------------------");

			oMonto = new itemDatos();
			// The closing item of a concept is marked with renglon "**". Its desc holds the
			// concept+period key and its valor holds the txtNet text. Borrar Concepto deletes up
			// to and including this item, then uses these two fields to free the key and adjust
			// the total amount.
			oMonto.cargaDatos( "", sLlave, txtNet.getText() , "**",1000);
			vDatos.addElement((Object)oMonto);

			iConceptoActual++;
			if ( iConceptoActual == iMaxConceptos ) btAceptar.setEnabled(false);

			//Reinicia valores para otro Concepto
			lstCargoAbono.removeAll();
			vCargoAbono.removeAllElements();
			limpiaCampos(false);
			deshabilitaCampos();
			deshabilitaPeriodos();
			habilitaTipo(0);
			chTipo.select(0);
			mCarga_chCar();
			mCarga_chApp();
			chImp.requestFocus();
			habilitaCabecera(false);
		} /*if */
		// Opcion 2
		else if ("Borrar Todo".equals(aEvent.getActionCommand().trim()))
		{
			if (confirm( "Confirmación.", "Se borrarán todos los conceptos y datos de\nidentificación capturados. ¿Desea continuar?" ) )
			{
				iConceptoActual = 0;
				btAceptar.setEnabled(true);
				habilitaCabecera(true);
				limpiaCampos(true);
				oFocus = txtRfc;
				estadoInicial(false);
			}
		} /*if */
		else if ("Borrar Concepto".trim().equals(aEvent.getActionCommand().trim()))
		{
			int iSeleccionado = lstDatos.getSelectedIndex();
			iTotalJuegoDatos = vDatos.size();
			int iCeros = 0;
			String sPer = "";
			String sImp = "";
			btBorraDatos.setEnabled(false);
			// Only the first item of a concept carries a non-empty renglon (the row index of the
			// tax). Selecting the separator or any inner row therefore stops here without deleting
			// anything. A row must be selected: an index of -1 would make elementAt throw.
			String sRenglon = ((itemDatos)vDatos.elementAt(iSeleccionado)).m_renglon;
			if ( sRenglon == null ) return;
			if ( sRenglon.equals("**"))
				return;
			if ( sRenglon.equals(""))
				return;
			iConceptoActual--;
			btAceptar.setEnabled(true);
			//Elimina los datos del concepto hasta su separador
			while ((iSeleccionado + iCeros) < (iTotalJuegoDatos))
			{
				sRenglon = ((itemDatos)vDatos.elementAt(iSeleccionado)).m_renglon;
				if (sRenglon != null && sRenglon.equals("**"))
				{
					sPer = ((itemDatos)vDatos.elementAt(iSeleccionado)).m_desc;
					sImp = ((itemDatos)vDatos.elementAt(iSeleccionado)).m_valor;
					vDatos.removeElementAt(iSeleccionado);
					iCeros++;
					break;
				} /*if*/
				else vDatos.removeElementAt(iSeleccionado);
				iCeros++;
			} /*while*/

			//Elimina de vConceptoPeriodo el renglon con el dato seleccionado
			for (int iA=0; iA<vConceptoPeriodo.size(); iA++)
			{
				// Dropping the key lets the same concept, period and year be captured again.
				if (((String)vConceptoPeriodo.elementAt(iA)).equals(sPer))
				{
					vConceptoPeriodo.removeElementAt(iA);
					break;
				}
			} /*for*/

			//Elimina de conceptos del la lista
			for (int iA=1; iA<=iCeros; iA++)
				lstDatos.remove(iSeleccionado);
			lblImporte.setText(actualizaImporteTotal(sImp));

			return;
		} /*if */
		// Opcion 3
		else if ("Continuar".equals(aEvent.getActionCommand().trim()))
		{
			lblSuprCargoAbono.setVisible(false);
			// Validacion2 runs only after Validacion passes.
			if (Validacion())
				if (Validacion2())
				{
					estadoInicial(true);
					habilitaTipoPersona();
					populatePeriodo("MM");
					mCarga_chImpBase();
					mCarga_chImp();
					deshabilitaPeriodos();
					//Activa el boton Borrar Todo
					btBorraTodo.setEnabled(true);
					txtRfc.setEnabled(false);
					txtRfc2.setEnabled(false);
					// Person type "F" starts at the surname field. Any other type starts at the
					// business name field.
					if ( sTipoPersona.equals("F"))
					{
						txtPaterno.requestFocus();
					}
					else
					{
						txtRazon.requestFocus();
					}
				} /*if */
		} /*if */
	} /*actionPerformed() */
} /*class cManejadorBotones */

	//Clase para guardar Item
	class itemDatos
	{
		protected String m_cve   = "";
		protected String m_desc  = "";
		protected String m_valor = "";
		/**
		 * renglon is the tax row on a concept's first item, "**" on its closing item and "" on
		 * every other item. Borrar Concepto depends on these three values.
		 */
		protected String m_renglon = "";
		/**
		 * Order values used by the handler: 0 concept, 2 period, 3 year, 4 payment type, 5 date, 6
		 * and 7 the two amounts, 11 and 21 totals, 20 prior payment, 22 amount due, 23 and 24
		 * installments, 25 amount in favour, 26 amount to pay, -1 blank, 1000 closing item.
		 */
		protected int m_orden = 0;
		public int m_captura = 0;

		protected void cargaDatos(String cve,String desc,String valor,String r,int iOrden)
		{
			m_cve    = cve;
			m_desc   = desc;
			m_valor  = valor;
			m_renglon = r;
			m_orden = iOrden;
			// Loading an item always resets m_captura to 0.
			m_captura = 0;
		} /*cargaDatos() */
	} /*itemDatos() */



    private boolean validaInformacion() {
        boolean resultado = true;

        // Checks run in a fixed order and stop at the first failure; oFocus is left on the field
        // the caller should focus.
        if(validaCabecera()!=0){
            alert("Validación", "Hacen falta datos de Identificación");
            resultado = false;
        }
        else{
            // Revisa que sea mayor a cero
            if (resultado && Long.valueOf("0" + sinComas(txtFav.getText())).longValue() <= 0
                    && Long.valueOf("0" + sinComas(txtCar.getText())).longValue() <= 0) {
                if (txtFav.isEnabled()) {
                    oFocus = txtFav;
                    alert("Validación", lblCar.getText() + " o " + lblFav.getText() + " debe ser mayor a cero ");
                }
                else {
                    oFocus = txtCar;
                    alert("Validación", lblCar.getText() + " debe ser mayor a cero ");
                }
                resultado = false;
            }
            else if (resultado && totalFormasPago() > totalContribuciones()) {
                if (txtFav.isEnabled()) { oFocus = txtFav; }
                else { oFocus = txtCar; }
                alert("Validación", "Los abonos no pueden ser mayores \n a los cargos.");
                resultado = false;
            }
            else{
                // Tipos de pago 1 y 2: revisa parcialidad, monto y fecha pagados con anterioridad
                if(resultado && (chTipo.getSelectedIndex()==1 || chTipo.getSelectedIndex()==2)){
                    if(!txtConParcialidad.getText().trim().equals("") && !txtConParcialidad.getText().trim().equals("0")){
                        if (!calculaConParcialidad()) {
                            // Both installment fields are cleared and the method returns at once,
                            // skipping the amount and date checks.
                            txtSinParcialidad.setText("");
                            txtConParcialidad.setText("");

                            if(txtMon.getText().trim().equals("") && txtFecha.getText().trim().length()>0){
                              oFocus = txtMon;
                              alert("Validación", "Hacen falta datos para el tipo de pago.\n(Monto Pagado con Anterioridad)");
                              resultado = false;
                            }else{
                              oFocus = txtConParcialidad;
                              alert("Error.", "El Dato no es válido, favor de revisar sus importes");
                              resultado = false;
                            }
                           return resultado;
                        }
                    }
                    String sFecha = txtFecha.getText().trim();
                    if(resultado && chTipo.getSelectedIndex()==1 && txtMon.getText().trim().equals("")){
                        oFocus = txtMon;
                        alert("Validación", "Hacen falta datos para el tipo de pago.\n(Monto Pagado con Anterioridad)");
                        return false;
                    }

                    if (resultado && !txtMon.getText().trim().equals("")) {
                        if (sFecha.equals("")) {
                            oFocus = txtFecha;
                            alert("Validación", "Hacen falta datos para el tipo de pago.\n(Fecha de Pago con Anterioridad)");
                            resultado = false;
                        }
                        else {
                            resultado = validaRangoFecha(sFecha, true);
                        }
                    }
                    else {
                        if (resultado && sFecha.length() > 0) {
                            oFocus = txtMon;
                            alert("Validación", "Hacen falta datos para el tipo de pago.\n(Monto Pagado con Anterioridad)");
                            resultado = false;
                        }
                    }

                }else{
                    // The other payment types only check the installment amount.
                    if(resultado && !txtConParcialidad.getText().trim().equals("") && !txtConParcialidad.getText().trim().equals("0")){
                       if (!calculaConParcialidad()) {
                            oFocus = txtConParcialidad;
                            txtSinParcialidad.setText("");
                            alert("Error.", "El Dato no es válido, favor de revisar sus importes");
                            resultado = false;
                        }

                    }
                }
            }
        }
        return resultado;
    }

    // Habilita o inhabilita la captura del encabezado

    private void habilitaCabecera(boolean bEsta) {
        // Only the name fields of the current person type are toggled; the other type's fields
        // keep their state.
        txtRfc.setEnabled(bEsta);
        txtRfc2.setEnabled(bEsta);
        if (sTipoPersona.equals("F")) {
            txtPaterno.setEnabled(bEsta);
            txtMaterno.setEnabled(bEsta);
            txtNombre.setEnabled(bEsta);
        }
        else if (sTipoPersona.equals("M")) {
            txtRazon.setEnabled(bEsta);
        }
    }

    // Revisa que la información del encabezado este bien ingresada
    
    private int validaCabecera(){
        // Returns -1 and sets oFocus on the first empty required field, in the order listed; 0
        // when all are present and both RFC entries match. Any sTipoPersona other than "F" or "M"
        // returns 0.
        int state = 0;
        TextField temp = null;
        
        if (sTipoPersona.equals("F")) {
            if (txtRfc.getText().trim().equals("")) {temp=txtRfc;}
            else if (txtRfc2.getText().trim().equals("")) {temp=txtRfc2;}
            else if (txtPaterno.getText().trim().equals("")) {temp=txtPaterno;}
            else if (txtNombre.getText().trim().equals("")) {temp=txtNombre;}
            else if (!txtRfc2.getText().trim().equals(txtRfc.getText().trim())) {temp=txtPaterno;}
        }
        
        else if (sTipoPersona.equals("M")) {
            if (txtRfc.getText().trim().equals("")) {temp=txtRfc;}
            else if (txtRfc2.getText().trim().equals("")) {temp=txtRfc2;}
            else if (txtRazon.getText().trim().equals("")) {temp=txtRazon;}
            else if (!txtRfc2.getText().trim().equals(txtRfc.getText().trim())) {temp=txtRazon;}
        }
        
        if (temp != null) {
            oFocus = temp; 
            temp = null;
            state = -1;
        }
        else {state = 0;}
        
        return state;
    }

    // Con iFVal 1 revisa que la Fecha no sea mayor a la del servidor; si no, que sea anterior a marzo de 2002
    private boolean fechaCorriente(String sFecha, int iFVal) {
        int iDia=0, iMes=0, iAno=0;
        Calendar oF1 = Calendar.getInstance();
        Calendar oF2 = obtenFechaServer();
        // Fixed offsets require dd/mm/yyyy with two-digit day and month; any other layout fails to
        // parse or reads the wrong fields. Calendar months are zero-based, hence the minus one
        // below.
        int iYP = Integer.valueOf(sFecha.substring(6, 10)).intValue();
        int iMP = Integer.valueOf(sFecha.substring(3, 5)).intValue() - 1;
        int iDP = Integer.valueOf(sFecha.substring(0, 2)).intValue();
        oF1.clear();
        oF1.set(iYP, iMP, iDP);
        if (iFVal == 1) {
            // oF1 was cleared to midnight while the server date keeps the local time of day, so a
            // date equal to the server day passes through before(), not equals().
            if (oF1.before(oF2) || oF1.equals(oF2)) {return true;} else {return false;}
        }
        else {
            oF2.clear();
            // Month index 2 is March and before() is strict, so 01/03/2002 itself is rejected.
            oF2.set(2002, Calendar.MARCH, 1);
            return oF1.before(oF2);
        }
    }

    private Calendar obtenFechaServer() {
      Calendar fecha = Calendar.getInstance();

      // sFechaServer is split on "/" as day/month/year; a null value falls back to the local
      // current date.
      if (sFechaServer != null) {
        String sTmp = sFechaServer;
        int i = sTmp.indexOf("/");

        // Obtener el Día
        int iDia = Integer.valueOf(sTmp.substring(0, i));
        sTmp = sTmp.substring(i+1, sTmp.length());
        i = sTmp.indexOf("/");

        // Obtener el Mes
        int iMes = Integer.valueOf(sTmp.substring(0, i));
        sTmp = sTmp.substring(i+1, sTmp.length());

        // Obtener el Año
        int iAño = Integer.valueOf(sTmp.substring(0, sTmp.length()));

        // Only the date is set, so the hour and minutes remain those of the local clock.
        fecha.set(iAño, (iMes - 1), iDia);
      }

      return fecha;
    }


    // Busca la Posicion de un valor da un Renglon de la Matris
    private int traePosicion(String sDet, int iTabla){
        int iCont = 0;
        if (iTabla ==1) {
            for(iCont=0;iCont<aImpuestosG[0].length;iCont++){
                if(aImpuestosG[0][iCont].trim().equals(sDet.trim())){
                    break;
                }
            }
        }
        else if (iTabla == 2) {
            for(iCont=0;iCont<aCargosG[0].length;iCont++){
                if(aCargosG[0][iCont].trim().equals(sDet.trim())){
                    break;
                }
            }
        }
        else if (iTabla == 3) {
            for(iCont=0;iCont<aAplicacionesG[0].length;iCont++){
                if(aAplicacionesG[0][iCont].trim().equals(sDet.trim())){
                    break;
                }
            }
        }
        // Returns the column index of the matching header in row 0. If no header matches, the
        // result equals the row length and indexing with it throws. A table number other than 1, 2
        // or 3 returns 0.
        return iCont;
    }

    // Calular montos
    private long calculaMontos(String sTipo) {
        long lpost = 0;
        if (sTipo.equals("1")) {
            // Only type "1" starts from the charge field, and the "0" prefix turns an empty field
            // into zero. This parse is outside the try, so its NumberFormatException reaches the
            // caller.
            lpost = Long.valueOf("0" + sinComas(txtCar.getText())).longValue();
        }
        try {
            for (int iCiclo = 0; iCiclo < vCargoAbono.size(); iCiclo++) {
                itemCargoAbono obj = (itemCargoAbono)vCargoAbono.elementAt(iCiclo);
                // Entry amounts are parsed as plain digits, without the "0" prefix or comma
                // removal, so an empty or formatted amount lands in the catch and the whole total
                // becomes 0.
                if (obj.m_choice.trim().equals(sTipo)) {lpost = lpost + Long.valueOf(obj.m_monto).longValue();}
            }
        }
        catch(NumberFormatException ne) {
            alert("Error.", "Excepción al formatear un número.\n(" + ne.getMessage() + ")");
            return 0;
        }
        return lpost;
    }

    // Indica si el impuesto admite trimestre para personas morales y limpia Periodo y Ejercicio

    private boolean validaTrimestre() {
        boolean resultado = false;
        int iCiclo = 0;
        itemCargoAbono obj = null;

        int iPosTrimestre = traePosicion("Trimestre", 1);
        String tr = aImpuestosG[iRengActual][iPosTrimestre].trim();
        // True only for "A" or "S" in the Trimestre column together with a persona moral.
        if ( (tr.equals("A") || tr.equals("S")) && sTipoPersona.equals("M") )
            resultado = true;
        // The period and year lists are cut down to their first item unless the column holds "N".
        if (!tr.equals("N")){
            // Remueve los elementos previos de Periodo y Ejercicio
            eliminaItem(chPer);
            eliminaItem(chEje);
        }
        return resultado;
    }

    private void eliminaItem(Choice oChoice) {
        int iMax = oChoice.getItemCount();
        // Items shift down after each removal, so index 1 is removed iMax-1 times and only the
        // first item is kept; five items leave one.
        for (int iCiclo = 1; iCiclo < iMax; iCiclo++) {
            oChoice.remove(1);
        }
    }

    private void populaEjercicio(String sMas) {
        int iAnoMax = 0;
        int iAnoMin = 2002;
        if (sMas.equals("SB")) {
            int iMesFS = obtenFechaServer().get(Calendar.MONTH);
            // From August on, the "SB" list extends one year past the server year; with server
            // year Y it lists 2002 through Y+1.
            if ( iMesFS >= Calendar.AUGUST && iMesFS <= Calendar.DECEMBER ) {
                iAnoMax = obtenFechaServer().get(Calendar.YEAR) + 1;
            }
            else {iAnoMax = obtenFechaServer().get(Calendar.YEAR);}
        }
        else {iAnoMax = obtenFechaServer().get(Calendar.YEAR);}

        chEje.removeAll();
        int iTmp = iAnoMin;
        for (iTmp = iAnoMin; iTmp <= iAnoMax; iTmp++) {
            chEje.add( String.valueOf(iTmp) );
        }
        // Selects the last, most recent year.
        chEje.select(chEje.countItems() - 1);
    }

    private boolean validaPeriodos(){
        boolean perCorrectos = true;
        boolean mismoMes = false;
        // aCtrlPeriodo maps the selected index of chPer to a row of aPeriodosG; column 3 of that
        // row holds four digits, start month then end month.
        String perAux = aPeriodosG[aCtrlPeriodo[chPer.getSelectedIndex()]][3];
        String sPerMesInicio = perAux.substring(0, 2);
        String sPerMesFinal = perAux.substring(2, 4);
        int iAnoDeclarado = convierteAInt(chEje.getItem(chEje.getSelectedIndex()));
        int iAnoDec2 = convierteAInt(chEje.getItem(chEje.getSelectedIndex())) - 1;
        int iErrorCodigo = 0;
        boolean resultado = true;
        // Verificar que el mes inicial y mes final del periodo sean menores o igual al año declarado
        if(convierteAInt(perAux)!=0){
            if (convierteAInt(sPerMesInicio) <= convierteAInt(sPerMesFinal)) {
                if(convierteAInt(sPerMesInicio)==convierteAInt(sPerMesFinal)){
                    mismoMes = true;
                }
                // Dates go out as yyyyMMdd with day 01, so year 2003 and month "04" give
                // "20030401".
                resultado = perValidacionUno( (iAnoDeclarado + sPerMesInicio + "01"), (iAnoDeclarado + sPerMesFinal + "01"), true, mismoMes);
            }
            else {
                // A start month after the end month means the period crosses the year, so the
                // start takes the previous year; "1102" with a declared 2003 gives 20021101 to
                // 20030201.
                resultado = perValidacionUno( (iAnoDec2 + sPerMesInicio + "01"), (iAnoDeclarado + sPerMesFinal + "01"), false, mismoMes);
            }
        }
        return resultado;
    }

    private int convierteAInt(String sNumero) {
        int iNumero = 0;
        iNumero = Integer.valueOf(sNumero).intValue();
        return iNumero;
    }

    /**
     * bOrden is true when the start month is not after the end month; igualMes when both are the
     * same month.
     */
    private boolean perValidacionUno(String sFechaIYMD, String sFechaFYMD, boolean bOrden, boolean igualMes){
        int iErrores = 1;
        boolean resultado = false;
        int iTmp = 0;
        Object objTemp = null;
        Calendar oFechaI = Calendar.getInstance();
        Calendar oFechaF = Calendar.getInstance();
        Calendar oF1 = Calendar.getInstance();
        Calendar oF2 = Calendar.getInstance();
        oFechaI.clear();
        oFechaF.clear();
        oF1.clear();
        oF2.clear();

        oFechaI.set(convierteAInt(sFechaIYMD.substring(0, 4)), (convierteAInt(sFechaIYMD.substring(4, 6)) - 1), convierteAInt(sFechaIYMD.substring(6, 8)));
        oFechaF.set(convierteAInt(sFechaFYMD.substring(0, 4)), (convierteAInt(sFechaFYMD.substring(4, 6)) - 1), convierteAInt(sFechaFYMD.substring(6, 8)));
        oF1.set(2002, Calendar.MARCH, 1);
        oF2.set(2002, Calendar.JANUARY, 1);
        if(bOrden){
            if(igualMes){
                // Single-month period: the start must be on or after 1 March 2002.
                if ((oFechaI.before(oF1))) {
                    iErrores = 0;
                }
            }
            else{
                // Multi-month period inside one year: the start must be on or after 1 January
                // 2002.
                if (oFechaI.before(oF2)) {
                    iErrores = 0;
                }
            }
        }else{
            // Period crossing the year: only the end is checked against 1 March 2002.
            if (oFechaF.before(oF1)) {
                iErrores = 0;
            }
        }
        if(iErrores!=0){
            return perValidacionDos(oFechaI, oFechaF, bOrden, igualMes);
        }else {
            String sMesAux= "";
            iTmp      = oF1.get(Calendar.MONTH) + 1;
            sMesAux   = String.valueOf(iTmp);
            sMesAux   = (sMesAux.length() == 1) ? ("0" + sMesAux) : sMesAux;
            oFocus  = chPer;
            
            if(igualMes){
                alert("Error.", "El Mes seleccionado no debe ser menor a " + sMesAux + "/" + oF1.get(Calendar.YEAR));
            }else{
                alert("Error.", "El Período seleccionado no debe ser menor a " + sMesAux + "/" + oF2.get(Calendar.YEAR));
            }
            return resultado;
        }
    }

    private boolean perValidacionDos(Calendar fechaI, Calendar fechaF, boolean bOrden, boolean igualMes) {
        int iErrores = 0;
        String sMesAux = "";
        Calendar oFSer = this.obtenFechaServer();

        // Single-month periods compare the end month, the others the start month, so a period
        // already begun passes even if it ends after the server month.
        if(bOrden){
            if(igualMes){
                if(fechaAInt(fechaF)  > fechaAInt(oFSer)){
                    iErrores = 1;
                }
            }else{
                if(fechaAInt(fechaI)  > fechaAInt(oFSer)){
                    iErrores = 1;
                }
            }
        }else{
            if (fechaAInt(fechaI) > fechaAInt(oFSer)) {
                iErrores= 1;
            }
        }
        
        int iTmp      = oFSer.get(Calendar.MONTH) + 1;

        String sMesAuxAux   = String.valueOf(iTmp);
       
        sMesAux   = (sMesAuxAux.length() == 1) ? ("0" + sMesAuxAux) : sMesAuxAux;

        if (iErrores != 0) {
            oFocus = chPer;
            alert("Error.", "El mes o período seleccionado no debe ser mayor al mes o período actual.");
        }
        return (iErrores == 0);
    }


    private int fechaAInt(Calendar oFecha){
        String sAnio = "", sMes = "";
        int iFecha = 0;

        sAnio =  String.valueOf(oFecha.get(Calendar.YEAR));
        sMes =  String.valueOf(oFecha.get(Calendar.MONTH));

        sMes  = (sMes.length() == 1) ? ("0" + sMes) : sMes;

        // Joins the year with the zero-based month padded to two digits, so March 2002 becomes
        // 200202. The result keeps month order within and across years but is not the calendar
        // month number, so compare it only with other results of this method.
        iFecha = (Integer.valueOf(sAnio + sMes).intValue());

        return iFecha;
    }

    // Inicializador de Datos
    private void estadoInicial(boolean bEstado) {
      // Datos de la Cabecera
      txtRazon.setEnabled(bEstado);
      txtPaterno.setEnabled(bEstado);
      txtMaterno.setEnabled(bEstado);
      txtNombre.setEnabled(bEstado);
      // Choice
      chImpBase.setEnabled(bEstado);
      chImp.setEnabled(bEstado);
      chPer.setEnabled(bEstado);
      chEje.setEnabled(bEstado);
      chkEjeDos.setEnabled(bEstado);
      // chkGroup
      chkM.setEnabled(bEstado);
      chkT.setEnabled(bEstado);
      chkC.setEnabled(bEstado);
      chkS.setEnabled(bEstado);
      chkLiq.setEnabled(bEstado);
      chTipo.setEnabled(bEstado);
      // TextBox de Capt/Imp.
      txtCar.setEnabled(bEstado);
      txtFav.setEnabled(bEstado);
      chCar.setEnabled(bEstado);
      // Formas de Pago
      txtCarg.setEnabled(bEstado);
      chApp.setEnabled(bEstado);
      txtApp.setEnabled(bEstado);
      txtMon.setEnabled(bEstado);
      txtFecha.setEnabled(bEstado);
      // Botones
      txtConParcialidad.setEnabled(bEstado);
      btAceptar.setEnabled(bEstado);
      // Etiquetas
      lblRazon.setEnabled(bEstado);
      lblRazon2.setEnabled(bEstado);
      lblPaterno.setEnabled(bEstado);
      lblMaterno.setEnabled(bEstado);
      lblNom.setEnabled(bEstado);
      lblCar.setEnabled(bEstado);
      lblImp.setEnabled(bEstado);
      lblCarg.setEnabled(bEstado);
      lblApp.setEnabled(bEstado);
      lblTotEfecPag.setEnabled(bEstado);
      lblTipo.setEnabled(bEstado);
      lblFav.setEnabled(bEstado);
      lblExc.setEnabled(bEstado);
      lblMon.setEnabled(bEstado);
      lblNet.setEnabled(bEstado);
      lblFecha.setEnabled(bEstado);
      lblDetalle.setEnabled(bEstado);
      lblVersion.setEnabled(bEstado);
      lblEje.setEnabled(bEstado);
      lblPeriodo.setEnabled(bEstado);
      lblImporte.setEnabled(bEstado);
      lblSinParcialidad.setEnabled(bEstado);
      lblConParcialidad.setEnabled(bEstado);
      // Scroll Box
      lstCargoAbono.setEnabled(bEstado);
      lstDatos.setEnabled(bEstado);
      // Botones
      btRfc.setEnabled(!bEstado);
      // Clearing both focus targets drops any field left over from an earlier validation.
      oFocus = null;
      oFocusC = null;
    }


  /**
   * Returns the length of the longest label among the rows that are shown, and never less than 17,
   * the length of "Cantidad a Cargo:".
   */
  private int calculaLargo()
  {
    int iLargo = 0;
    String sFormat = "";
    String sMsg;

    // Calcular valor de texto mas largo
    if (! txtCar.getText().trim().equals(""))
    {
      sMsg = lblCar.getText();
      if (sMsg.length() > iLargo)
        iLargo = sMsg.length();
    }

    if (! txtFav.getText().trim().equals(""))
    {
      sMsg = lblFav.getText();
      if (sMsg.length() > iLargo)
        iLargo = sMsg.length();
    }

    for (int iCont=0; iCont<vCargoAbono.size(); iCont++)
    {
      itemCargoAbono itEnt = (itemCargoAbono)vCargoAbono.elementAt(iCont);
      String sMsg1 = itEnt.m_desc;
      if (sMsg1.length() > iLargo)
        iLargo = sMsg1.length();
    }

    // Calcular valor a cargo parcialidad
    sMsg = "Cantidad a Cargo:";
    int iLargoCar = (sMsg.length() > iLargo) ? sMsg.length() : iLargo;

    // Calcular valor procesado 
    if( ((chTipo.getSelectedIndex() == 1) && 
            (txtMon.getText().equals("") || txtMon.getText().equals("0"))) ||
          ((chTipo.getSelectedIndex() == 2) && txtMon.getText().equals("0")) )
    {
      sMsg = lblMon.getText();
      if (sMsg.length() > iLargoCar)
        iLargoCar = sMsg.length();
    }
    else if (! (txtMon.getText().equals("") || txtMon.getText().equals("0")))
    {
      sMsg = lblMon.getText();
      if (sMsg.length() > iLargoCar)
        iLargoCar = sMsg.length();
    }

    if (! (txtPagoIndebido.getText().equals("") ||
            txtPagoIndebido.getText().equals("0")) )
    {
      sMsg = lblExc.getText();
      if (sMsg.length() > iLargoCar)
        iLargoCar = sMsg.length();
    }
    
    sMsg = lblNet.getText();
    if (sMsg.length() > iLargoCar)
      iLargoCar = sMsg.length();

    return iLargoCar;
  }

  //
  // Metodo alert(): genera una alerta en una ventana emergente modal.
  // Parametros provistos por el metodo: titulo de la alerta.
  //	y mensaje.
  //
  private void alert(String titulo, String sMensaje)
  {
    // While a dialog is open, any further call does nothing, so dialogs never stack.
    if (bAlert)
      return;

    bAlert = true;

    setEnabled(false);

    Component c = getParent();
    // The dialog needs a Frame owner, so walk up the parents until one is found. If none is found,
    // c ends up null.
    while ((c != null) && (! (c instanceof Frame)))
      c = c.getParent();

    Alert a = new Alert(this, (Frame)c, titulo, sMensaje, "Aceptar");
    // A modal dialog blocks here until it is hidden, so the applet is enabled again only after the
    // user answers.
    a.setVisible(true);

    setEnabled(true);

    bAlert = false;

    // Focus goes back once to the component stored before the call, and the field is then cleared.
    if (oFocus != null)
    {
      oFocus.requestFocus();
      oFocus = null;
    }
  }

  //
  // Metodo confirm(): genera una confirmacion en una ventana emergente modal.
  // Parametros provistos por el metodo: titulo de confirmacion.
  //	y mensaje.
  //
  private boolean confirm(String titulo, String sMensaje)
  {
    // A call made while a dialog is already open counts as a cancel.
    if (bAlert)
      return false;

    bAlert = true;

    setEnabled(false);

    Component c = getParent();
    while ((c != null) && (! (c instanceof Frame)))
      c = c.getParent();

    Alert a = new Alert(this, (Frame)c, titulo, sMensaje, "Aceptar", "Cancelar");
    a.setVisible(true);

    setEnabled(true);

    bAlert = false;

    if (oFocusC != null)
    {
      oFocusC.requestFocus();
      oFocusC = null;
    }

    return a.getResult();
  }

  private boolean calculaConParcialidad()
  {
    boolean bResultado = false;

    long lTotalMP, lTotalPagoMon, lTotalPagoMonCP, lTotalCont;
    String sMonto, sConParcialidad;

    // Prefixing "0" lets an empty field parse as zero; a leading zero does not change the value
    // Long.valueOf returns.
    sMonto = "0" + sinComas(txtMon.getText());

    try
    {
      // Convierte cadena.
      sConParcialidad = "0" + sinComas(txtConParcialidad.getText());

      lTotalPagoMon = Long.valueOf(sMonto.trim()).longValue();
      lTotalPagoMonCP = Long.valueOf(sConParcialidad.trim()).longValue();
      lTotalCont = totalContribuciones() - totalFormasPago();
      lTotalMP = lTotalCont - lTotalPagoMon;

      // True only if the partial payment is positive and strictly below what remains. Example:
      // contributions 1000, payment forms 200, txtMon 300 give 500, so 100 passes and 500 fails.
      if (lTotalPagoMonCP > 0 && lTotalPagoMonCP < lTotalMP )
      {
        bResultado = true;
      }
    }
    catch (NumberFormatException nfe)
    {
      alert("Error.", "Excepción al formatear un número.\n(" + nfe.getMessage() + ")");
    }

    return bResultado;
  }

  private String calculaSinParcialidad()
  {
    long lTotalMP, lTotalPagoMon, lTotalPagoMonCP, lTotalCont;
    String sMonto, sConParcialidad;

    sMonto = "0" + sinComas(txtMon.getText());

    try
    {
      // Convierte cadena.
      sConParcialidad = "0" + sinComas(txtConParcialidad.getText());

      lTotalPagoMon = Long.valueOf(sMonto.trim()).longValue();
      lTotalPagoMonCP = Long.valueOf(sConParcialidad.trim()).longValue();
      lTotalCont = totalContribuciones() - totalFormasPago();
      // What is left after both payments. With the figures above and a partial of 100, this gives
      // 400.
      lTotalMP = lTotalCont - (lTotalPagoMon + lTotalPagoMonCP);

      // Gives "0" when there is no partial payment or nothing is left over, so callers can always
      // parse the result.
      if (lTotalPagoMonCP > 0 && lTotalMP > 0 )
        return sinComas(decimalFormat.format(lTotalMP));
      else
        return sinComas("0");
    }
    catch (NumberFormatException nfe)
    {
      alert("Error.", "Excepción al formatear un número.\n(" + nfe.getMessage() +")");
      return "0";
    }
  }

  private void actualizaParcialidad(TextField txtFocus)
  {
    String sParc;
    sParc = "" + txtFocus.getText();
    sParc = sParc.trim();
    if (! sParc.equals(""))
    {
      // Calcula Parcialidad con parcialidad
      if (calculaConParcialidad())
      {
        String sCad = calculaSinParcialidad();
        if (Long.valueOf(sCad.trim()).longValue() > 0)
        {
          long l = Long.valueOf(sCad.trim()).longValue();
          txtSinParcialidad.setText(decimalFormat.format(l));
          // The net field shows the partial amount itself, not the full net payment.
          long lConP = Long.valueOf(sinComas("0" + txtConParcialidad.getText().trim())).longValue();
          txtNet.setText(decimalFormat.format(lConP));
        }
        else
        {
          txtSinParcialidad.setText("");
        }
      }
      else
      {
        // Solo pago x parcialidad
        if ( (Long.valueOf(sinComas(pagoNeto()))).longValue() <
              (Long.valueOf(sinComas("0" + txtConParcialidad.getText().trim()))).longValue() )
        {
          txtSinParcialidad.setText("");
          txtNet.setText(pagoNeto());
          txtConParcialidad.requestFocus();
        }
      }
    }
    else
    {
      // Borra campo de importe sin parcialidad
      if (txtConParcialidad.getText().trim().length() < 1)
      {
        txtSinParcialidad.setText("");
      }
    }
  }

  // ListaDatos ///////////
  static class ListaDatos extends List
  {
    private final AppImpuesto app;
    Dimension size;

    ListaDatos(AppImpuesto parent)
    {
      super();
      app = parent;
      size = new Dimension(350, 10);
    }

    /**
     * Both the current and the older size method return the same fixed size, so layouts that call
     * either one agree.
     */
    public Dimension getPreferredSize()
    {
      return size;
    }

    public Dimension preferredSize()
    {
      return size;
    }
  }
  // Fin ListaDatos ///////////

  // Alert
  static class Alert extends Dialog implements ActionListener
  {
    private final AppImpuesto app;
    Button b1 = null, b2 = null;
    /**
     * Starts true. Only a click on something other than b1 makes it false.
     */
    boolean result = true;

    public Alert(AppImpuesto parent, Frame f, String titulo, String mensaje, String caption1)
    {
      super(f, titulo, true);
      app = parent;
      initWindow(mensaje, caption1, null);
    }

    public Alert(AppImpuesto parent, Frame f, String titulo, String mensaje, String caption1, String caption2)
    {
      super(f, titulo, true);
      app = parent;
      initWindow(mensaje, caption1, caption2);
    }

    public void initWindow(String mensaje, String caption1, String caption2)
    {
      Panel temp, c, b;
      Font f;
      StringTokenizer parser = null;

      // A Label cannot wrap, so each line becomes its own label. Empty lines produce no label.
      parser = new StringTokenizer(mensaje, "\n", false);
      temp = new Panel();
      c = new Panel();
      f = new Font("Dialog", Font.PLAIN, 14);
      ((BorderLayout)(getLayout())).setHgap(5);
      b = temp;
      // One column with as many rows as there are lines.
      b.setLayout(new GridLayout(0, 1));

      while(parser.hasMoreTokens())
      {
        Label l = new Label(parser.nextToken());
        l.setFont(f);
        b.add(l);
      }

      b = c;
      b.setLayout(new FlowLayout());
      b1 = new Button(caption1);
      b1.addActionListener(this);
      b.add(b1);

      if(caption2 != null)
      {
        b2 = new Button(caption2);
        b2.addActionListener(this);
        b.add(b2);
      }

      // Empty side panels leave a margin around the text.
      add("East", new Panel());
      add("West", new Panel());
      add("Center", temp);
      add("South", c);
      pack();
      Toolkit tk = getToolkit();
      // pack() must run first so the size is known before centering on the screen.
      int xnew = (tk.getScreenSize().width - this.getSize().width)/2;
      int ynew = (tk.getScreenSize().height - this.getSize().height)/2;
      setLocation(xnew, ynew);
    }

    public void actionPerformed(ActionEvent ae)
    {
      Object oSource = ae.getSource();

      if(oSource == b1)
        result = true;
      else
        result = false;

      setVisible(false);
    }

    public boolean getResult()
    {
      return result;
    }

  }
  // Fin Alert
}
