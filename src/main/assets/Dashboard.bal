# Dashboard.bal: loaded by main._timer1_tick into the activity (screen 320 x 470 dip).
# DashboardItens.bal goes into ScrollView1's panel.
# name|type|parent|left|top|width|height|text[|key=value ...]
PanelTopo|Panel||0|0|320|50||color=#FFFFFFFF
ImageView1|ImageView|PanelTopo|8|5|40|40||image=logo.png
LabelTitulo|Label|PanelTopo|56|0|256|50|GoUp! CRM|textColor=#FF207CB1|textSize=20|gravity=center_vertical
ScrollView1|ScrollView||0|50|320|370||color=#FFF0F0F0|innerHeight=720
PanelBotoes|Panel||0|420|320|50||color=#FFFFFFFF
BotaoAtendimento|Button|PanelBotoes|1|1|62|48|Atendimento|color=#FF207CB1|textColor=#FFFFFFFF|textSize=10|gravity=center
BotaoAgenda|Button|PanelBotoes|65|1|62|48|Agenda|color=#FF207CB1|textColor=#FFFFFFFF|textSize=10|gravity=center
BotaoAdicional|Button|PanelBotoes|129|1|62|48|Adicional|color=#FF207CB1|textColor=#FFFFFFFF|textSize=10|gravity=center
BotaoConexao|Button|PanelBotoes|193|1|62|48|Conexão|color=#FF207CB1|textColor=#FFFFFFFF|textSize=10|gravity=center
BotaoSair|Button|PanelBotoes|257|1|62|48|Sair|color=#FFCE4646|textColor=#FFFFFFFF|textSize=10|gravity=center
